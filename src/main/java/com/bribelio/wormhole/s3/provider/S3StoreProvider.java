package com.bribelio.wormhole.s3.provider;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CopyObjectRequest;
import com.amazonaws.services.s3.model.CopyPartRequest;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.amazonaws.services.s3.model.GetObjectMetadataRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadResult;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.ProgressListener;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.aws.IAMUtil;
import com.bribelio.platform.aws.S3Property;
import com.bribelio.platform.util.PropertyUtil;
import com.bribelio.wormhole.model.TransferProgressHandler;
import com.bribelio.wormhole.spi.StoreProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Performs transfers to/from S3.
 */
public final class S3StoreProvider implements StoreProvider {

    // The maximum number of parts permitted by S3.
    private static final int MAX_PARTS = 10_000;

    // The minimum number of threads in the transfer thread pool.
    private static final int MIN_CORE_XFER_THREADS = 16;

    // The minimum part size (except the last part) permitted by S3.
    private static final long MIN_PART_SIZE = 5_242_880L;

    /**
     * The thread pool used for transfer operations.
     * <p>
     * The number of threads can be increased, but not decreased, from the
     * default.
     */
    private final ScheduledThreadPoolExecutor sexec = new ScheduledThreadPoolExecutor(
            MIN_CORE_XFER_THREADS);

    /**
     * Set a new thread pool size.
     * <p>
     * Note that this cannot be used to decrease the default thread pool size
     * provided by the implementation, though it can be used to increase it.
     * 
     * @param numThreads
     *            The desired number of threads.
     */
    public void setThreadPoolSize(final int numThreads) {
        // Math.max keeps at least 16 threads. The pool is resized, not replaced, so tasks already
        // submitted stay covered by shutdown() and awaitTermination().
        this.sexec.setCorePoolSize(
                Math.max(MIN_CORE_XFER_THREADS, numThreads));
    }

    /**
     * Blocks or polls until the thread pool is shut down.
     * <p>
     * This must be called after {@link #shutdown()} or {@link #shutdownNow()}.
     * 
     * @param timeout
     *            How long to wait. The value should be non-negative.
     * @param unit
     *            The unit of time for the timeout. Must not be null.
     * @return {@code true} if and only if the thread pool has terminated.
     */
    public boolean awaitTermination(final long timeout, final TimeUnit unit)
            throws InterruptedException {
        return this.sexec.awaitTermination(timeout, unit);
    }

    @Override
    public Future<?> copy(final Map<URI, String> fromConfig,
            final Map<URI, String> toConfig,
            final Map<URI, String> credentials,
            final TransferProgressHandler ph) {
        final AmazonS3 s3 = s3(credentials);
        final GetObjectMetadataRequest gomrq = new GetObjectMetadataRequest(
                bucket(fromConfig), key(fromConfig));
        // The source length is fetched synchronously because the part plan depends on it. A
        // failure here throws from copy() instead of through the Future.
        final ObjectMetadata om = s3.getObjectMetadata(gomrq);
        final long length = om.getContentLength();
        // A single request is used up to 3 × 5,242,880 = 15,728,640 bytes. Above that, a
        // 20,000,000-byte source gives 4 parts of 5,242,880 bytes, the last holding 4,271,360.
        final TransferController controller = new TransferController(length,
                MIN_PART_SIZE, MAX_PARTS, 3 * MIN_PART_SIZE);
        if (controller.getNumParts() == 1) {
            final CopyObjectRequest corq = new CopyObjectRequest(
                    bucket(fromConfig), key(fromConfig), bucket(toConfig),
                    key(toConfig));
            final AllAtOnceCopier copier = new AllAtOnceCopier(this.sexec,
                    controller, s3, corq, length, ph);
            this.sexec.execute(copier);
        } else {
            final ObjectMetadata dom = new ObjectMetadata();
            if (om.getContentType() != null) {
                dom.setContentType(om.getContentType());
            }
            dom.setUserMetadata(om.getUserMetadata());
            final InitiateMultipartUploadRequest imurq = new InitiateMultipartUploadRequest(
                    bucket(toConfig), key(toConfig)).withObjectMetadata(dom);
            // The multipart upload is started here, before any part task, so every part shares one
            // upload id.
            final InitiateMultipartUploadResult imurs = s3
                    .initiateMultipartUpload(imurq);
            for (int i = 0; i < controller.getNumParts(); i++) {
                // partSize is a long, so the product is computed in long and large offsets cannot
                // overflow int.
                final long poffs = i * controller.getPartSize();
                // Only the last part is shorter than partSize.
                final long plen = Math.min(controller.getPartSize(),
                        length - poffs);
                // Byte ranges are inclusive: part 2 of a 5,242,880-byte split covers bytes
                // 5,242,880 to 10,485,759.
                final long pend = poffs + plen - 1;
                // S3 part numbers start at 1.
                final int partNum = i + 1;
                final CopyPartRequest cprq = new CopyPartRequest()
                        .withUploadId(imurs.getUploadId())
                        .withPartNumber(partNum).withFirstByte(poffs)
                        .withLastByte(pend)
                        .withSourceBucketName(bucket(fromConfig))
                        .withSourceKey(key(fromConfig))
                        .withDestinationBucketName(bucket(toConfig))
                        .withDestinationKey(key(toConfig));
                final MultipartCopyTask copier = new MultipartCopyTask(
                        this.sexec, s3, cprq, controller, ph);
                this.sexec.execute(copier);
            }
        }
        return controller;
    }

    @Override
    public Future<?> deleteGroup(final Map<URI, String> config,
            final Map<URI, String> credentials,
            final TransferProgressHandler ph) {
        final AmazonS3 s3 = s3(credentials);
        // PrefixDeleter registers its own unit with the controller in its constructor, so no
        // more() call is needed here.
        final ObjectController rval = new ObjectController();
        final PrefixDeleter deleter = new PrefixDeleter(this.sexec, s3, rval,
                bucket(config), prefix(config));
        this.sexec.execute(deleter);
        return rval;
    }

    @Override
    public Future<?> deleteOne(final Map<URI, String> config,
            final Map<URI, String> credentials,
            final TransferProgressHandler ph) {
        final AmazonS3 s3 = s3(credentials);
        final DeleteObjectRequest dorq = new DeleteObjectRequest(
                bucket(config), key(config));
        final ObjectController rval = new ObjectController();
        // The count is fixed at one before scheduling. SingleDeleter calls completeOne() on both
        // success and failure, so this Future never reports an error.
        rval.more(1);
        rval.noMore();
        final SingleDeleter deleter = new SingleDeleter(this.sexec, s3, rval,
                dorq);
        this.sexec.execute(deleter);
        return rval;
    }

    @Override
    public Future<?> download(final File local, final Map<URI, String> config,
            final Map<URI, String> credentials,
            final TransferProgressHandler ph) {
        final AmazonS3 s3 = s3(credentials);
        final GetObjectMetadataRequest gomrq = new GetObjectMetadataRequest(
                bucket(config), key(config));
        final ObjectMetadata om = s3.getObjectMetadata(gomrq);
        final long length = om.getContentLength();
        final TransferController controller = new TransferController(length,
                MIN_PART_SIZE, MAX_PARTS, 3 * MIN_PART_SIZE);
        final ProgressListener pl = this.adapt(ph);
        if (controller.getNumParts() == 1) {
            final GetObjectRequest gorq = new GetObjectRequest(bucket(config),
                    key(config)).withProgressListener(pl);
            final AllAtOnceDownloader downloader = new AllAtOnceDownloader(
                    this.sexec, controller, s3, gorq, local);
            this.sexec.execute(downloader);
        } else {
            final FileChannel fch;
            try {
                // One channel is shared by all part tasks. FileOutputStream creates or truncates
                // the file before any part is written.
                fch = new FileOutputStream(local).getChannel();
            } catch (final FileNotFoundException fnfx) {
                throw new RuntimeException(fnfx);
            }
            for (int i = 0; i < controller.getNumParts(); i++) {
                final long poffs = i * controller.getPartSize();
                final long plen = Math.min(controller.getPartSize(),
                        length - poffs);
                final long pend = poffs + plen - 1;
                final int partNum = i + 1;
                final GetObjectRequest gorq = new GetObjectRequest(
                        bucket(config), key(config)).withRange(poffs, pend)
                                .withProgressListener(pl);
                final MultipartDownloadTask downloader = new MultipartDownloadTask(
                        this.sexec, controller, partNum, s3, gorq, fch);
                this.sexec.execute(downloader);
            }
        }
        return controller;
    }

    /**
     * Begin an orderly shutdown.
     * <p>
     * Further attempts to submit transfer operations will be rejected. Queued
     * and running operations are allowed to complete. You will need to use
     * {@link #awaitTermination(long, TimeUnit)} to wait for completion.
     */
    public void shutdown() {
        this.sexec.shutdown();
    }

    /**
     * Shutdown now; waiting tasks are not started.
     * <p>
     * Further attempts to submit transfer operations will be rejected. You
     * will need to use {@link #awaitTermination(long, TimeUnit)} to wait for
     * running operations to finish.
     */
    public void shutdownNow() {
        this.sexec.shutdownNow();
    }

    @Override
    public Future<?> upload(final File local, final Map<URI, String> config,
            final Map<URI, String> credentials,
            final TransferProgressHandler ph) {
        final AmazonS3 s3 = s3(credentials);
        // The length is read once here, so a file that changes size afterwards will not match the
        // part plan.
        final long length = VF.file(local).length();
        final TransferController controller = new TransferController(length,
                MIN_PART_SIZE, MAX_PARTS, 3 * MIN_PART_SIZE);
        final ProgressListener pl = this.adapt(ph);
        if (controller.getNumParts() == 1) {
            final PutObjectRequest porq = new PutObjectRequest(bucket(config),
                    key(config), local).withProgressListener(pl)
                            .withMetadata(this.meta(config));
            final AllAtOnceUploader uploader = new AllAtOnceUploader(this.sexec,
                    controller, s3, porq);
            this.sexec.execute(uploader);
        } else {
            final InitiateMultipartUploadRequest imurq = new InitiateMultipartUploadRequest(
                    bucket(config), key(config)).withObjectMetadata(
                            this.meta(config));
            final InitiateMultipartUploadResult imurs = s3
                    .initiateMultipartUpload(imurq);
            for (int i = 0; i < controller.getNumParts(); i++) {
                final long poffs = i * controller.getPartSize();
                final long plen = Math.min(controller.getPartSize(),
                        length - poffs);
                final int partNum = i + 1;
                // Each part reads its own slice of the file by offset and length, so no shared
                // stream is needed.
                final UploadPartRequest ulprq = new UploadPartRequest()
                        .withUploadId(imurs.getUploadId())
                        .withPartNumber(partNum).withFile(local)
                        .withBucketName(bucket(config)).withKey(key(config))
                        .withFileOffset(poffs).withPartSize(plen)
                        .withProgressListener(pl);
                final MultipartUploadTask uploader = new MultipartUploadTask(
                        this.sexec, s3, ulprq, controller);
                this.sexec.execute(uploader);
            }
        }
        return controller;
    }

    // Adapt a TransferProgressHandler to a S3 progress listener.
    private ProgressListener adapt(final TransferProgressHandler ph) {
        return new ProgressHandlerAdapter(ph);
    }

    // Get the bucket from the config.
    private String bucket(final Map<URI, String> config) {
        return PropertyUtil.str(S3Property.BUCKET, config);
    }

    // Get the key from the config.
    private String key(final Map<URI, String> config) {
        return PropertyUtil.str(S3Property.KEY, config);
    }

    // Build the metadata for a stored object, requesting server-side encryption.
    private ObjectMetadata meta(final Map<URI, String> config) {
        final ObjectMetadata rval = new ObjectMetadata();
        // The config is not read, so every stored object gets this same metadata.
        rval.setServerSideEncryption("AES256");
        return rval;
    }

    // Get the prefix from the config.
    private String prefix(final Map<URI, String> config) {
        return PropertyUtil.str(S3Property.KEY_PREFIX, config);
    }

    // Get an AWS S3 client according to the given AWS credential info.
    private AmazonS3 s3(final Map<URI, String> credentials) {
        final AmazonS3Client rval;
        // Use default credentials if none supplied, else supplied ones
        if (credentials == null || credentials.isEmpty()) {
            // The no-argument client uses the SDK's default credential chain.
            rval = new AmazonS3Client();
        } else {
            rval = new AmazonS3Client(IAMUtil.use(credentials));
        }
        return rval;
    }
}

package com.bribelio.wormhole.s3.provider;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.DeleteObjectsRequest;
import com.amazonaws.services.s3.model.ListObjectsRequest;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.bribelio.foundation.values.VF;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Lists keys under a prefix one page at a time and schedules a MultiDeleter per page. The
 * controller counts one unit for this lister plus one per page.
 */
final class PrefixDeleter extends AbstractTask {

	private static final double DELAY_FACTOR = 2.0;

	private static final int MAX_TRIES = 10;

	/**
	 * Create an identifier for this task based on its main arguments.
	 *
	 * @param bucket
	 *            The bucket.
	 * @param prefix
	 *            The prefix.
	 * @return The task id.
	 */
	private static String id(final String bucket, final String prefix) {
		return bucket + ':' + prefix + '*';
	}

	private final ItemController controller;
	/**
	 * Advanced page by page and set to null once the listing ends, so doWork continues from the
	 * last page it reached.
	 */
	volatile ListObjectsRequest lorq;
	private final AmazonS3 s3;

	/**
	 * Create a new task with the given arguments.
	 *
	 * @param sexec
	 *            The executor for the complete transfer.
	 * @param s3
	 *            The S3 client.
	 * @param controller
	 *            The controller for the transfer. Completed when there are no
	 *            more subtasks as a result of this task completing.
	 * @param bucket
	 *            The bucket within which the delete is taking place. The bucket
	 *            (expected to exist) is not checked.
	 * @param prefix
	 *            The prefix to delete.
	 */
	protected PrefixDeleter(final ScheduledExecutorService sexec,
			final AmazonS3 s3, final ItemController controller,
			final String bucket, final String prefix) {
		super(sexec, id(bucket, prefix), MAX_TRIES, DELAY_FACTOR);
		controller.more(1);
		lorq = new ListObjectsRequest().withBucketName(bucket)
				.withPrefix(prefix);
		this.s3 = VF.require(s3);
		this.controller = VF.require(controller);
		lorq = VF.require(lorq);
	}

	@Override
	protected void doWork() throws Exception {
		while (lorq != null) {
			final ObjectListing ol = this.s3.listObjects(lorq);
			final ArrayList<DeleteObjectsRequest.KeyVersion> keys = new ArrayList<>(
					ol.getObjectSummaries().size());
			for (final S3ObjectSummary sum : ol.getObjectSummaries()) {
				keys.add(new DeleteObjectsRequest.KeyVersion(sum.getKey()));
			}
			final DeleteObjectsRequest dorq = new DeleteObjectsRequest(
					ol.getBucketName()).withKeys(keys);
			this.sexec().execute(
					new MultiDeleter(this.sexec(), this.s3, this.controller,
							dorq));
			// Counting a page after scheduling it does no harm, because noMore() comes only after
			// the last page.
			this.controller.more(1);
			if (ol.isTruncated()) {
				this.lorq = new ListObjectsRequest()
						.withBucketName(this.lorq.getBucketName())
						.withPrefix(this.lorq.getPrefix())
						.withMarker(ol.getNextMarker());
			} else {
				this.lorq = null;
				// Completes the lister's own unit. The controller then finishes when every
				// scheduled page completes.
				this.controller.completeOne();
				this.controller.noMore();
			}
		}
	}

	@Override
	protected void onFail(final Throwable t) {
		this.controller.completeOne(t);
		this.controller.noMore();
	}
}

/*
 * Builds AWS SDK S3 requests for a content record and a progress listener for its transfer.
 * Download and upload requests both take their coordinates from WormholeS3Policy and are assembled
 * by S3Util. Uploads also carry object metadata: length, an optional content type, and the entity
 * name and SHA-256 digest under the ExtendedMetadataProperty keys. The listener forwards byte
 * counts to a ProgressHandler.
 */
package com.bribelio.wormhole.remote.s3.internal;

import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.ProgressEvent;
import com.amazonaws.services.s3.model.ProgressListener;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.aws.S3Util;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.remote.ProgressHandler;
import com.bribelio.wormhole.s3.WormholeS3Policy;
import com.bribelio.wormhole.xch._201210.Content_201210;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class RemoteS3Util {

    public static ProgressListener adapt(Content_201210 content,
                                         ProgressHandler ph) {

        return new ProgressAdapter(VF.require(content.getEntity()), ph);
    }

    public static ObjectMetadata gatherMetadata(Content_201210 content) {

        ObjectMetadata rval = new ObjectMetadata();

        // Length must be set, because unboxing a null length throws before any metadata is
        // returned.
        rval.setContentLength(content.getLength().longValue());

        // Content type is optional; when it is absent, no type is set on the metadata.
        if (content.getType() != null) {
            rval.setContentType(content.getType());
        }

        // The map is filled first and then set in one call, so the user metadata holds exactly
        // these two entries.
        HashMap<String, String> whmeta = new HashMap<>();

        String name = TX.string(TX.name(content.getEntity()));
        whmeta.put(ExtendedMetadataProperty.ENTITY.key(), name);

        // The digest goes in as its encoded string form, since user metadata values are strings.
        whmeta.put(ExtendedMetadataProperty.SHA256.key(),
                   content.getSha256().encoded());

        rval.setUserMetadata(whmeta);

        return rval;
    }

    public static GetObjectRequest makeGetRequest(Content_201210 content) {

        Map<URI, String> portable = WormholeS3Policy.coordinates(content);
        GetObjectRequest rval = S3Util.useForDownload(portable);
        return rval;
    }

    public static PutObjectRequest makePutRequest(Content_201210 content,
                                                  File from) {

        // This uses the same coordinates that makeGetRequest uses for the same content, so an
        // upload lands where a later download reads.
        Map<URI, String> portable = WormholeS3Policy.coordinates(content);
        ObjectMetadata meta = gatherMetadata(content);
        PutObjectRequest rval = S3Util.useForUpload(portable, from, meta);
        return rval;
    }

    private RemoteS3Util() { throw new AssertionError("no instance allowed"); }

    private static final class ProgressAdapter
            implements ProgressListener {

        public ProgressAdapter(EntityReference<Content> content,
                               ProgressHandler ph) {

            this.content = content;
            this.ph = ph;
        }

        @Override
        public void progressChanged(ProgressEvent progressEvent) {

            // Events that carry zero bytes are skipped, so the handler only hears about data that
            // moved. The one count is passed as both of transferred's numeric arguments.
            long transferred = progressEvent.getBytes();

            if (transferred != 0) {
                ph.transferred(content, transferred, transferred);
            }
        }

        private final EntityReference<Content> content;

        private final ProgressHandler ph;
    }
}

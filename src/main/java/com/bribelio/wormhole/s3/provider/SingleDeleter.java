package com.bribelio.wormhole.s3.provider;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.bribelio.foundation.values.VF;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Deletes one object. Both the success path and onFail complete one controller unit, and only
 * onFail drops the error.
 */
final class SingleDeleter extends AbstractTask
{
    private static final double DELAY_FACTOR = 2.0;

    private static final int MAX_TRIES = 10;

    /**
     * Create an identifier for this task based on its main arguments.
     * 
     * @param rq
     *            The request.
     * @return The task id.
     */
    private static String id(final DeleteObjectRequest rq)
    {
        // The id is the key alone, without the bucket.
        return rq.getKey();
    }
    private final ItemController controller;
    private final DeleteObjectRequest dorq;
    private final AmazonS3 s3;

    /**
     * Create a new task for deletion of a single item.
     * 
     * @param sexec
     *            The executor for the complete delete operation.
     * @param s3
     *            The S3 client.
     * @param controller
     *            The controller for this delete.
     * @param dorq
     *            A request to delete a single key. Not null.
     */
    public SingleDeleter(final ScheduledExecutorService sexec,
            final AmazonS3 s3, final ItemController controller,
            final DeleteObjectRequest dorq)
    {
        super(sexec, id(dorq), MAX_TRIES, DELAY_FACTOR);
        this.s3 = VF.require(s3);
        this.controller = VF.require(controller);
        this.dorq = VF.require(dorq);
    }

    @Override
    protected void doWork() throws Exception
    {
        this.s3.deleteObject(this.dorq);
        // Counted only after deleteObject returns; an exception skips this line.
        this.controller.completeOne();
    }

    @Override
    protected void onFail(final Throwable t)
    {
        // The failure is not reported to the controller.
        this.controller.completeOne();
    }
}

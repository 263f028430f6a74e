package com.bribelio.wormhole.s3.provider;

/**
 * Tracks counted work items, unlike PartController, which tracks the parts of one transfer.
 */
interface ItemController {
	
	/**
	 * Complete work on one item.
	 */
	void completeOne();
	
	/**
	 * Completes one item with the failure that ended it.
	 */
	public void completeOne(Throwable t);
	
	/**
	 * Signal: more work is coming.
	 * @param n number of new items to process
	 */
	public void more(int n);
	
	/**
	 * Signal: no more work is coming.
	 */
	public void noMore();
	

}

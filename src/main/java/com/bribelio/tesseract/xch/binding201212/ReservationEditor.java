/*
 * Asset editor that chains as itself and adds a reservation key.
 */
package com.bribelio.tesseract.xch.binding201212;

/**
 * Reservation Editor Interface.
 */
public interface ReservationEditor<E> extends
        AssetEditor<ReservationEditor<E>, E> {

    ReservationEditor<E> key(String key);

}

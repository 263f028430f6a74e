package com.bribelio.client.view.jfx.binding;

import com.bribelio.foundation.values.VF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.collections.ListChangeListener;

/**
 * A converting {@code ListChangeListener} used to synchronise custom
 * typed lists.
 *
 * <p>This {@code ListChangeListener} transforms a master list type
 * into a slave list type, based on the subclass implementation.</p>
 *
 * @param <M> master type
 * @param <S> slave type
 */
public abstract class AbstractListSync<M, S> implements ListChangeListener<M> {

    /**
     * Slave list.
     */
    private final List<S> slave;

    /**
     * Create.
     *
     * @param slave slave list
     */
    protected AbstractListSync(final List<S> slave) {
        // The slave must mirror the converted master before the first change arrives; sync()
        // establishes that.
        this.slave = VF.require(slave);
    }

    /**
     * Handle a change.
     *
     * @param change change
     */
    @Override
    public void onChanged(final Change<? extends M> change) {
        List<S> temp;
        List<S> sub;
        int f;
        int t;
        int fi;
        int pfi;
        int sz;

        // Sub-changes come in order, each with indexes into the list as left by the one before, so
        // applying them in sequence keeps the slave in step.
        while (change.next()) {
            if (change.wasPermutated()) {
                f = change.getFrom();
                t = change.getTo();
                sz = t - f;
                // Pre-filled with nulls so set() can fill slots in any order.
                temp = new ArrayList<>(sz);
                temp.addAll(Collections.nCopies(sz, null));

                for (int i = 0; i < sz; i++) {
                    fi = i + f;
                    // The slave still has the old order, so the item at fi moves to its new index
                    // pfi. Example: f=0, old 0→2 and 1→0 puts slave[0] in temp[2].
                    pfi = change.getPermutation(fi);
                    temp.set(pfi - f, slave.get(fi));
                }

                sub = slave.subList(f, t);
                sub.clear();
                sub.addAll(temp);
            } else {
                if (change.wasUpdated()) {
                    System.out.println("updated, be sure to check");
                    temp = convert(change.getList().subList(change.getFrom(), change.getTo()));
                    sub = slave.subList(change.getFrom(), change.getTo());
                    sub.clear();
                    sub.addAll(temp);
                } else {
                    // Covers removal, addition and replacement: drop getRemovedSize() items at
                    // getFrom(), then insert the converted added items there.
                    sub = slave.subList(change.getFrom(), change.getFrom() + change
                            .getRemovedSize());
                    sub.clear();
                    temp = convert(change.getAddedSubList());
                    sub.addAll(temp);
                }
            }
        }
    }

    /**
     * Sync the slave list from the master list.
     *
     * @param master master list, src
     */
    public void sync(final List<? extends M> master) {
        List<S> initial;

        // Conversion runs before clear(), so a failing conversion leaves the slave untouched.
        initial = convert(master);
        slave.clear();
        slave.addAll(initial);
    }

    /**
     * Subclass implementation: convert a master item into a (custom
     * typed) slave item.
     *
     * @param item master item
     *
     * @return slave item
     */
    protected abstract S convert(final M item);

    /**
     * Convert between master and slave sublists.
     *
     * @param masterItems master sub-list
     *
     * @return slave items
     */
    private List<S> convert(final List<? extends M> masterItems) {
        List<S> rval;

        // Empty and singleton results are immutable and serve only as addAll sources.
        if (masterItems.isEmpty()) {
            rval = Collections.emptyList();
        } else if (masterItems.size() == 1) {
            rval = Collections.singletonList(convert(masterItems.get(0)));
        } else {
            rval = new ArrayList<>(masterItems.size());

            for (M mItem : masterItems) {
                rval.add(convert(mItem));
            }
        }
        return rval;
    }
}

/*
 * Display contract with a single callback that receives the owner model to show.
 */
package app.owner.view;

import pl.nortalor.app.model.OwnerModel;

public interface OwnerView {
    void showOwner(OwnerModel owner);
}

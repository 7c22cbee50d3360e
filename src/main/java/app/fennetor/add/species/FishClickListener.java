/*
 * Click handler for one fish row. It hands the Fish bound at that position to the adapter's
 * callback.
 */
package app.fennetor.add.species;

import android.view.View;

import pl.nortalor.app.service.room.entity.Fish;

public final class FishClickListener implements View.OnClickListener {
    public final Fish fish;
    public final FishPickAdapter adapter;

    public FishClickListener(Fish fish, FishPickAdapter adapter, FishPickAdapter.FishViewHolder holder) {
        this.fish = fish;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter at click time and not captured earlier.
        adapter.getOnItemClicked().invoke(fish);
    }
}

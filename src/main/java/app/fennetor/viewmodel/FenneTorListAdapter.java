/*
 * Shows species header rows and catch rows in one RecyclerView list. Catches sit in a flat list,
 * while speciesPositions holds the adapter position of each header, in step with species, so the
 * k-th header shows species.get(k). Any row that is not a header maps to a catch by subtracting
 * the headers at or before it. Clicking a catch removes it and shifts later headers up. If no
 * remaining catch shares its fish id, the species header is removed as well.
 */
package app.fennetor.viewmodel;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.binding.ItemSizeCatchEditBinding;
import app.ui.binding.ItemSpieceBinding;

import pl.nortalor.app.service.room.entity.FenneTor;

public final class FenneTorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Catch rows in display order; the index arithmetic assumes each species' catches follow its
     * header in the same order as the rows.
     */
    public final ArrayList<FenneTor> catches = new ArrayList<>();
    public ArrayList<String> species;
    /**
     * Entry k is the adapter position of the header for species.get(k); entries are kept in step
     * with species and shifted as rows are removed.
     */
    public final ArrayList<Integer> speciesPositions = new ArrayList<>();
    public final int catchViewType = 1;
    /**
     * Stays 0 unless assigned, which differs from catchViewType (1), so getItemViewType can tell
     * headers from catches.
     */
    public int speciesViewType;
    /**
     * Passed to every catch binding; setEditable changes it and rebinds all rows.
     */
    public boolean editable;

    public ArrayList<FenneTor> getCatches() {
        return catches;
    }

    public ArrayList<String> getSpecies() {
        return species;
    }

    public ArrayList<Integer> getSpeciesPositions() {
        return speciesPositions;
    }

    public void setSpecies(final ArrayList<String> species) {
        this.species = species;
    }

    /**
     * index addresses catches, position addresses adapter rows; headers below the removed row must
     * move up before the removal is notified.
     */
    public void removeCatch(final int index, final int position) {
        catches.remove(index);
        shiftHeadersAfter(position);
        notifyItemRemoved(position);
    }

    /**
     * Example: headers at 0 and 3, removing row 2 turns the header at 3 into 2 while the header at
     * 0 stays.
     */
    private void shiftHeadersAfter(final int position) {
        for (int i = 0; i < speciesPositions.size(); i++) {
            if (speciesPositions.get(i) > position) {
                speciesPositions.set(i, speciesPositions.get(i) - 1);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == speciesViewType) {
            final ItemSpieceBinding binding = ItemSpieceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SpeciesViewHolder(binding);
        } else {
            final ItemSizeCatchEditBinding binding = ItemSizeCatchEditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CatchViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A header view shows the species name; any other view shows a catch,
        // found by skipping the species headers up to this position.
        if (holder instanceof SpeciesViewHolder) {
            ((SpeciesViewHolder) holder).getBinding().setSpeciesName(species.get(speciesPositions.indexOf(position)));
        } else if (holder instanceof CatchViewHolder) {
            // Example: headers at 0 and 3, position 4 has two headers at or before it, so it shows
            // catches.get(2).
            final FenneTor fenneTor = catches.get((int) (position - speciesPositions.stream().filter((Integer i) -> i <=
                    position).count()));

            ((CatchViewHolder) holder).getBinding().setFenneTor(fenneTor);
            ((CatchViewHolder) holder).getBinding().setEditable(editable);
            ((CatchViewHolder) holder).getBinding().setClickListener(new View.OnClickListener() {
                // The position is read from the holder at click time, so earlier removals are
                // taken into account.
                @Override
                public void onClick(final View v) {
                    // Taken at click time rather than from the bound position, so removals made
                    // since binding are reflected; a holder already detached gives NO_POSITION and
                    // the click is ignored.
                    final int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final FenneTor fc =
                            catches.get((int) (pos - speciesPositions.stream().filter((Integer i) -> i <= pos).count()));
                    removeCatch((int) (pos - speciesPositions.stream().filter((Integer i) -> i <= pos).count()), pos);

                    // Matching is by fish id, but the header is found by fish name, so species
                    // entries must equal the catches' getFishName values.
                    if (catches.stream().noneMatch((FenneTor f) -> Objects.equals(f.getFishId(), fc.getFishId()))) {
                        int index = species.indexOf(fc.getFishName());
                        species.remove(fc.getFishName());
                        // The header's position is read before its entry is removed, then later
                        // headers are shifted and that row is notified as removed.
                        int indexOfSpecies = speciesPositions.get(index);
                        speciesPositions.remove(index);
                        shiftHeadersAfter(indexOfSpecies);
                        notifyItemRemoved(indexOfSpecies);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (speciesPositions.contains(position)) ? speciesViewType : catchViewType;
    }

    @Override
    public int getItemCount() {
        // One row per catch plus one per header; species must be set before the list asks for its
        // size.
        return catches.size() + species.size();
    }

    public void setEditable(final boolean isEditable) {
        this.editable = isEditable;
        // Rebinds every row so visible catch rows pick up the new editable flag.
        this.notifyDataSetChanged();
    }


    /**
     * Holds the binding of a species header row, which onBindViewHolder fills with the species
     * name.
     */
    public final class SpeciesViewHolder extends RecyclerView.ViewHolder {

        public final ItemSpieceBinding binding;


        public SpeciesViewHolder(final ItemSpieceBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public ItemSpieceBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holds the binding of a catch row, which receives the catch, the editable flag and the
     * removal click listener.
     */
    public final class CatchViewHolder extends RecyclerView.ViewHolder {

        public final ItemSizeCatchEditBinding binding;

        public CatchViewHolder(final ItemSizeCatchEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSizeCatchEditBinding getBinding() {
            return this.binding;
        }
    }

}

/*
 * Decodes a Google encoded polyline string into Coordinate points in three passes. First, each
 * character is cut into 5-bit chunks, grouped by a continuation bit. Then each group is joined
 * into a signed integer scaled down by 100000. Finally, these values are read in pairs as latitude
 * and longitude deltas and summed into absolute points. The single instance holds no state.
 */
package app.geo;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Klasa odkodująca String współrzędnych map Google z punktów
 */
public final class PolylineDecoder {

    public static final PolylineDecoder instance = new PolylineDecoder();

    private PolylineDecoder() {
        // initialized as singleton
    }

    public List<Coordinate> decodePolyline(String polyline) {
        // 1. Split the string into groups
        List<List<Integer>> chunks = new ArrayList<>();
        // Each group ends after a char whose 0x20 bit is clear, and that char opens a new group,
        // so a well-formed string leaves one empty group at the end.
        chunks.add(new ArrayList<>());
        boolean combine = false;
        char[] charArray = polyline.toCharArray();
        int len = charArray.length;
        for (int i = 0; i < len; i++) {
            // After subtracting 63, each char holds 5 data bits plus a continuation flag. For
            // example, '_' (95) gives 32, so the flag is set and the chunk is 0, while '?' (63)
            // gives 0, which ends the group with a value of 0.
            int b = charArray[i] - 63;
            combine = (b & 0x20) == 0;
            b &= 0x1f;

            List<Integer> last = CollectionsKt.last(chunks);
            last.add(b);
            if (combine) {
                chunks.add(new ArrayList<>());
            }
        }
        // Drops the group opened after the last terminating char; for an empty string this removes
        // the only group, and the result is an empty list.
        chunks.remove(CollectionsKt.getLastIndex(chunks));

        // 2. Combine the 5-bit chunks of each group into one value
        List<Double> result = new ArrayList<>();
        for (List<Integer> chunk : chunks) {
            ArrayList<Integer> finali = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chunk, 10));
            int index = 0;
            for (Object value : chunk) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The first chunk holds the lowest 5 bits and each later one is shifted 5 bits
                // further, so OR-ing them rebuilds the integer.
                finali.add((int) value << index * 5);
                index++;
            }

            Iterator iterator = finali.iterator();
            // Every group kept in the list received at least one chunk before the next group was
            // opened, so the decoder's own groups never reach this exception.
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            } else {
                Object accumulator = iterator.next();
                while (iterator.hasNext()) {
                    accumulator = (int) accumulator | (int) iterator.next();
                }
                int final1 = (int) accumulator;
                // A set lowest bit marks a negative number stored inverted, so XOR with -1 undoes
                // that before the shift drops the flag bit. For example, 3 becomes -4, then -2,
                // which gives -0.00002.
                if ((final1 & 1) > 0) final1 = final1 ^ -1;
                double final2 = (final1 >> 1) / 100000.0;
                result.add(final2);
            }
        }

        List<Coordinate> points = new ArrayList<>();
        // Values must come in (latitude, longitude) pairs, and only even indexes are visited; with
        // an odd count the final get(start + 1) throws IndexOutOfBoundsException.
        IntProgression range = RangesKt.step(new IntRange(0, result.size() - 1), 2);
        int start = range.getFirst();
        int endInclusive = range.getLast();
        int step = range.getStep();
        if (step >= 0 ? start <= endInclusive : start >= endInclusive) {
            double prevLng = 0.0;
            double prevLat = 0.0;
            while (true) {
                // A pair of zero deltas would repeat the previous point, so it adds no point and
                // leaves the running sums unchanged.
                if (result.get(start) == 0.0 && result.get(start + 1) == 0.0) {
                    // skip pairs where both deltas are zero
                } else {
                    prevLng += result.get(start + 1);
                    prevLat += result.get(start);
                    // Coordinate takes longitude first, hence the longitude sum comes first here;
                    // both running sums are cut to 5 decimals.
                    points.add(new Coordinate(roundToDecimals(prevLng, 5), roundToDecimals(prevLat, 5)));
                }
                if (start == endInclusive) break;
                start += step;
            }
        }
        return points;
    }

    /**
     * Obcina liczbę double do podanej ilości miejsc po przecinku
     * @param num double
     * @param decimalNbr ilość miejsc po przecinku
     * @return obcięta liczba
     */
    public double roundToDecimals(double num, int decimalNbr) {
        // For example, 52.2297659 with 5 places becomes 5222976 / 100000 = 52.22976, and negative
        // values also move toward zero.
        double pow = Math.pow(10.0, (double) decimalNbr);
        return (int) (num * pow) / Math.pow(10.0, (double) decimalNbr);
    }
}

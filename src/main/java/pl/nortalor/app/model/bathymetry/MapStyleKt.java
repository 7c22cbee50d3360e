/*
 * Holds the built-in set of eight map styles as one shared, read-only list. Each style pairs an id
 * and a name with a palette of hex colour strings and an isobath style, which has a line width, a
 * line colour and label settings. Ids 0 to 7 equal each style's position in the list, so a lookup
 * by index and a lookup by id give the same style.
 */
package pl.nortalor.app.model.bathymetry;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MapStyleKt {
    /**
     * Most palettes have twelve colours, but Inferno and Abyss have eight and Gray only two, so
     * code that reads a palette must not assume a fixed length. Ocean and Cool pass 0 and a fully
     * transparent colour as the third and fourth label arguments, while the other styles pass 0.5
     * and a visible colour.
     */
    private static final List<MapStyle> defaultMapStyles = CollectionsKt.listOf(new MapStyle[]{new MapStyle(0, "Jet", new ColorPalette(CollectionsKt.listOf(new String[]{"#FF2A00", "#FF6619", "#FF9932", "#FFCC65", "#FFEE99", "#FFFFCC", "#CCFFFF", "#99EDFF", "#65CCFF", "#3299FF", "#1965FF", "#002AFF"})), new IsobathsStyle(1.0f, "#55004978", new IsobathsLabelsStyle(14.0f, "#004978", 0.5f, "#55ffffff"))), new MapStyle(1, "Ocean", new ColorPalette(CollectionsKt.listOf(new String[]{"#E7FEE9", "#D4FCD4", "#C1FABE", "#9FF898", "#58C7A6", "#2199B5", "#0D6699", "#06315B", "#000826", "#010717", "#00040A", "#000000"})), new IsobathsStyle(1.0f, "#55004978", new IsobathsLabelsStyle(14.0f, "#004978", 0.0f, "#00000000"))), new MapStyle(2, "Cold", new ColorPalette(CollectionsKt.listOf(new String[]{"#F0FFFF", "#c8ffff", "#8CFFFF", "#00DCFF", "#00B4FF", "#008CFF", "#0064FF", "#003CFF", "#0028FF", "#0000F0", "#0000B4", "#000050"})), new IsobathsStyle(1.0f, "#55004978", new IsobathsLabelsStyle(14.0f, "#004978", 0.5f, "#80ffffff"))), new MapStyle(3, "Cool", new ColorPalette(CollectionsKt.listOf(new String[]{"#22F1FF", "#22F1FF", "#24E1FF", "#2EC0FF", "#3FA2FF", "#5482FF", "#6B64FF", "#9337FF", "#AF11FF", "#CD00FF", "#DC00FF", "#EB00FF"})), new IsobathsStyle(1.0f, "#55004978", new IsobathsLabelsStyle(14.0f, "#004978", 0.0f, "#00000000"))), new MapStyle(4, "Hot", new ColorPalette(CollectionsKt.listOf(new String[]{"#FFFFC1", "#FFFF88", "#FFFF54", "#FFFF0B", "#FDAE09", "#FC6108", "#FC1907", "#E60007", "#980004", "#340002", "#190001", "#000000"})), new IsobathsStyle(1.0f, "#55004978", new IsobathsLabelsStyle(14.0f, "#000000", 0.5f, "#80ffffff"))), new MapStyle(5, "Inferno", new ColorPalette(CollectionsKt.listOf(new String[]{"#F4EA66", "#FDA70A", "#F1721E", "#D14545", "#A42A60", "#701770", "#3E0865", "#0E0E26"})), new IsobathsStyle(1.0f, "#55040053", new IsobathsLabelsStyle(14.0f, "#000000", 0.5f, "#b0bdbdbd"))), new MapStyle(6, "Abyss", new ColorPalette(CollectionsKt.listOf(new String[]{"#C3E8F7", "#74C7ED", "#51A8DE", "#3D7ABB", "#315A92", "#2A4677", "#1E294F", "#0F0F17"})), new IsobathsStyle(1.0f, "#55004978", new IsobathsLabelsStyle(14.0f, "#000000", 0.5f, "#b8b8b88b"))), new MapStyle(7, "Gray", new ColorPalette(CollectionsKt.listOf(new String[]{"#FFFFFF", "#000000"})), new IsobathsStyle(1.0f, "#3b000000", new IsobathsLabelsStyle(14.0f, "#000000", 0.5f, "#ffffff80")))});

    /**
     * Returns the same list instance on every call rather than building a new one.
     */
    public static final List<MapStyle> getDefaultMapStyles() {
        return defaultMapStyles;
    }
}

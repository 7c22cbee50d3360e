/*
 * Imports files picked through a content URI on one shared background thread, first copying each
 * into the app cache directory under its display name. A CSV import then copies the cached file
 * into a depth folder and reports the target name. A tile import opens the cached file as a
 * read-only SQLite database, writes each tile blob into a zoom/column folder tree, and reports the
 * centre and a zoom level for the imported set. The nested TileMath helper supplies the
 * display-name lookup, the tile file naming and the tile-to-coordinate conversion used along this
 * path.
 */
package app.bathymetry.ui;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.activity.map.bathymetry.list.ImportCallback;
import timber.log.Timber;

public final class TileImporter {
    /**
     * Static, so every TileImporter instance queues onto the same single thread; imports run one
     * at a time in submission order, and the callbacks also run on that thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public final ContentResolver contentResolver;
    public final MimeTypeMap mimeTypes;
    public final File cacheDir;
    /**
     * Static and stateless, shared by all instances and by the submitted tasks.
     */
    public static final TileMath tileMath = new TileMath();
    
    
    /**
     * Writes to appFileDir/depth/fileName and passes fileName to onSuccess; a cache file that is
     * missing or not named as CSV calls onError instead.
     */
    public final void importCsv(Uri uri, File appFileDir, String fileName, Function1<? super String, Unit> onSuccess, Function0<Unit> onError) {
        this.executor.submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Any failure of the copy is rethrown unchanged by copyToCache and ends in the
                    // catch below, which calls onError.
                    TileImporter.copyUri(TileImporter.this, uri);
                    // The cache file is looked up by display name, falling back to the fixed name
                    // file_name when the provider reports none.
                    String name = TileImporter.tileMath.queryDisplayName(uri, TileImporter.this.contentResolver);
                    if (name == null) {
                        name = "file_name";
                    }

                    File file = new File(TileImporter.this.getCacheDir(), name);
                    // The type check is the last dot-separated part of the name and is
                    // case-sensitive: depth.csv passes, while DEPTH.CSV and depth.txt go to
                    // onError.
                    if(file.exists() && file.isFile() && Objects.equals(CollectionsKt.lastOrNull(StringsKt.split(name, new String[]{"."}, false, 0)), "csv")) {
                        File newDir = new File(appFileDir.getPath() + "/depth");
                        newDir.mkdirs();
                        // Opening the output stream below truncates the target, so an earlier file
                        // with the same fileName is overwritten.
                        new File(newDir, fileName).createNewFile();

                        ContentResolver resolver = TileImporter.this.contentResolver;
                        Uri cachedUri = Uri.fromFile(file);

                        InputStream inputStream = resolver.openInputStream(cachedUri);
                        if (inputStream == null) {
                            throw new RuntimeException("Cannot open for reading " + uri);
                        } else {

                            BufferedInputStream buffi = new BufferedInputStream(inputStream);
                            File destinationFile = new File(newDir, fileName);
                            BufferedOutputStream buffo = new BufferedOutputStream(new FileOutputStream(destinationFile));

                            int bufferSize = 4096;

                            byte[] buffer = new byte[bufferSize];

                            while(true) {
                                int read;
                                // read returns -1 only at end of stream; the streams are closed
                                // here before onSuccess is called, so the callback sees a fully
                                // written file.
                                if ((read = buffi.read(buffer)) == -1) {
                                    buffo.flush();
                                    inputStream.close();
                                    buffi.close();
                                    buffo.close();

                                    onSuccess.invoke(fileName);
                                    break;
                                }

                                buffo.write(buffer, 0, read);
                                buffo.flush();
                            }

                        }
                    } else {
                        onError.invoke();
                    }
                } catch (Throwable e) {
                    // Any error is logged and reported through onError on the executor thread.
                    Timber.e(e);
                    onError.invoke();
                }
            }
        });
    }


    /**
     * Reads an SQLite file with a tiles table ordered by zoom, writes each tile to
     * appFileDir/bathymetry/name/z/x, and reports the centre of the last zoom level's tile bounds.
     * A failed copy or an SQLiteException calls onError; a missing cache file calls nothing.
     */
    public final void importTiles(Uri uri, File appFileDir, ImportCallback callback, Function0<Unit> onError) {
        this.executor.submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    // A failed copy stops the import here, before any database is opened.
                    TileImporter.copyUri(TileImporter.this, uri);
                } catch (Throwable e) {
                    Timber.e(e);
                    onError.invoke();
                    return;
                }
                String name = TileImporter.tileMath.queryDisplayName(uri, TileImporter.this.contentResolver);
                if (name == null) {
                    name = "file_name";
                }

                File cacheDir = TileImporter.this.getCacheDir();
                File file = new File(cacheDir, name);
                // When the cache file is absent, the task ends silently with neither callback
                // invoked.
                if (file.exists() && file.isFile()) {
                    try {

                        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), (SQLiteDatabase.CursorFactory)null, SQLiteDatabase.OPEN_READONLY);
                        Timber.d("Połączono, wersja: " + db.getVersion());


                        // Rows are read by position: column 0 as zoom, 1 as x, 2 as y and 3 as the
                        // tile blob, so the table must keep that column order.
                        Cursor result = db.rawQuery("SELECT * FROM tiles order by zoom_level ASC", new String[0]);
                        Integer lastZoom = null;
                        int maxX = 0;
                        int minX = 0;
                        int maxY = 0;
                        int minY = 0;
                        int oldZoom = -1;
                        int tiles = 0;
                        while(result.moveToNext()) {

                            int z = result.getInt(0);
                            int x = result.getInt(1);
                            int y = result.getInt(2);
                            byte[] tile = result.isNull(3) ? null : result.getBlob(3);
                            byte[] data = tile;
                            // Rows with a null blob are skipped entirely and do not count toward
                            // the bounds or the tile count.
                            if ((tile != null)) {
                                try {
                                    // on a new zoom level the bounds restart; a previous level with fewer than two tiles is passed over
                                    if (z != oldZoom) {
                                        // lastZoom is reset only when the level just finished held
                                        // fewer than two tiles; for levels 3 (1 tile), 4 (1), 5
                                        // (6), 6 (10) it becomes 3, then 4, then 5, and stays 5
                                        // when level 6 starts.
                                        if (tiles < 2) {
                                            lastZoom = z;
                                        }
                                        maxX = x;
                                        minX = x;
                                        maxY = y;
                                        minY = y;
                                        oldZoom = z;
                                        tiles = 0;
                                    }
                                    tiles++;

                                    lastZoom = lastZoom == null ? z : lastZoom;
                                    maxX = Math.max(maxX, x);

                                    maxY = Math.max(maxY, y);
                                    minX = Math.min(minX, x);

                                    minY = Math.min(minY, y);


                                    // The stored y is flipped into the file name; at zoom 3 a row
                                    // with y 2 becomes 5.png under bathymetry/name/3/x.
                                    String fileName = tileMath.tileFileName(z, y);
                                    File newFile = new File(appFileDir.getPath() + "/bathymetry/" + name + "/" + z + "/" + x);
                                    newFile.mkdirs();
                                    File file2 = new File(newFile, fileName);
                                    file2.createNewFile();
                                    FilesKt.writeBytes(file2, data);

                                    Timber.d("file " + fileName + " created");
                                } catch (Exception e) {
                                    Timber.e((Throwable)e);
                                }
                            }
                        }
                        db.close();
                        // Bounds now describe only the last zoom level read; integer division
                        // rounds down, so x from 10 to 13 gives column 11.
                        int normalizedX = (maxX + minX) / 2;
                        int normalizedY = (maxY + minY) / 2;
                        Pair<Double, Double> center = tileMath.tileToLatLng(normalizedX, normalizedY, oldZoom);
                        // The latitude from the tile formula is sign-flipped before it is
                        // reported.
                        double lat = center.getFirst() * -1;
                        double lon = center.getSecond();
                        Timber.d(name + " location " + lat + ", " + lon + ", " + lastZoom);
                        // Falls back to zoom 15 when no tile row was stored and lastZoom stayed
                        // null.
                        callback.onImported(name, lat, lon, lastZoom != null ? lastZoom : 15);
                    } catch (SQLiteException e) {
                        Timber.e((Throwable)e);
                        // Only SQLiteException reaches onError; other runtime exceptions outside
                        // the per-tile catch propagate out of the task.
                        onError.invoke();
                    }
                }
            }
        });
    }

    public static final ContentResolver getContentResolver(TileImporter importer) {
        return importer.contentResolver;
    }
    
    /**
     * Exceptions from copyToCache pass straight through, including checked ones rethrown without
     * wrapping.
     */
    public static final void copyUri(TileImporter importer, Uri uri) {
        importer.copyToCache(uri);
    }

    public final void copyToCache(Uri uri)  {
        try {
            // The extension comes from the MIME type the provider reports; without one, nothing is
            // copied and the call throws.
            String extension = this.getExtension(uri);

            if (extension == null) {
                throw new RuntimeException("Extension is null for " + uri);
            } else {
                String name = tileMath.queryDisplayName(uri, this.contentResolver);

                // Without a display name the cache file gets a millisecond timestamp name such as
                // 1234.csv, which the import tasks do not look up, since they fall back to
                // file_name.
                if (name == null) {
                    name = this.makeFileName(extension);
                }

                InputStream inputStream = this.contentResolver.openInputStream(uri);
                if (inputStream == null) {
                    throw new RuntimeException("Cannot open for reading " + uri);
                } else {
                    BufferedInputStream buffi = new BufferedInputStream(inputStream);
                    // The copy goes to cacheDir/name and replaces any earlier cache file with that
                    // name.
                    File destinationFile = new File(this.getCacheDir(), name);
                    BufferedOutputStream buffo = new BufferedOutputStream(new FileOutputStream(destinationFile));

                    int bufferSize = 4096;

                    byte[] buffer = new byte[bufferSize];

                    while(true) {
                        int read;
                        if ((read = buffi.read(buffer)) == -1) {
                            buffo.flush();
                            inputStream.close();
                            buffi.close();
                            buffo.close();
                            break;
                        }

                        buffo.write(buffer, 0, read);
                        buffo.flush();
                    }

                }

            }
        } catch (Throwable e) {
            // Rethrows the original throwable, so callers catching Throwable see the real
            // exception type.
            throw sneakyThrow(e);
        }
    }

    public final File getCacheDir() {
        return this.cacheDir;
    }

    public final String getExtension(Uri uri) {
        // Returns null when the resolver has no MIME type for the URI or the type has no known
        // extension.
        return this.mimeTypes.getExtensionFromMimeType(this.contentResolver.getType(uri));
    }

    public final String makeFileName(String extension) {
        return System.currentTimeMillis() + "." + extension;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The resolver, MIME map and cache directory are taken once here and held for the object's
     * lifetime.
     */
    public TileImporter(Context mContext) {
        this.context = mContext;
        this.contentResolver = this.context.getContentResolver();
        this.mimeTypes = MimeTypeMap.getSingleton();
        this.cacheDir = this.context.getCacheDir();
    }

    public static final class TileMath {

        /**
         * Standard Web Mercator tile-to-degrees conversion using the tile's top-left corner: x 0,
         * y 0, zoom 1 gives latitude about 85.05 and longitude -180, while x 1, y 1, zoom 1 gives
         * 0, 0.
         */
        public final Pair<Double, Double> tileToLatLng(int x, int y, int zoom) {
            double n = Math.PI - y * 2 * Math.PI / Math.pow(2d, zoom);
            Double lat = Math.atan((Math.exp(n) - Math.exp(-n)) * 0.5) * (180 / Math.PI);
            Double lon = (x * 360d / (1 << zoom) + 180) - 360;
            return new Pair<>(lat, lon);
        }

        public final String tileFileName(int zoom, int y) {
            // Maps a row index counted from one edge to the same row counted from the other: with
            // 2^zoom rows, y 0 at zoom 2 becomes 3.png.
            return ((1 << zoom) - y - 1) + ".png";
        }


        @SuppressLint("Recycle")
        public final String queryDisplayName(Uri uri, ContentResolver contentResolver) {
            // Queries all columns of the URI and reads the display-name column from the first row;
            // a null cursor yields null.
            Cursor returnCursor = contentResolver.query(uri, (String[])null, (String)null, (String[])null, (String)null);
            if(returnCursor != null) {
                int nameIndex = returnCursor.getColumnIndex("_display_name");
                returnCursor.moveToFirst();
                String displayName = returnCursor.getString(nameIndex);
                // Only the last path segment of the display name is kept, and empty, . or .. names
                // become null so they cannot name a file in the cache.
                String name = displayName == null ? null : new File(displayName).getName();
                if (name != null && (name.isEmpty() || name.equals(".") || name.equals(".."))) {
                    name = null;
                }
                returnCursor.close();
                return name;
            } else {
                return null;
            }
        }
    }
    
}

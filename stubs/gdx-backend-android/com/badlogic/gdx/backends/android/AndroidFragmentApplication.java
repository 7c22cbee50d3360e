// Stand-in for libGDX's Android backend (gdx-backend-android AndroidFragmentApplication), whose GL view is a
// renderer. Its view keeps no pixels: the served libGDX core builds the shaders, meshes and textures against an
// OpenGL ES 2.0 stand-in that hands out names and reports every shader compiled and linked. While the fragment is
// resumed, a frame runs on the main looper every 16 ms (runnables posted through Gdx.app run there too), the
// first one with a laid-out view calling create() and resize(); the view's touches reach Gdx.input's processor.
// Gdx.files.internal reads the app's assets.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidFragmentApplication extends Fragment {
    public interface Callbacks {
        void exit();
    }

    static {
        GdxNativesLoader.load();
    }

    private interface Answer {
        Object answer(String member, Object[] args);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private View view;
    private InputProcessor processor;
    private boolean created, resumed;
    private long lastFrame, frameId, eventTime;
    private float delta;
    private int names;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (created) {
                delta = (now - lastFrame) / 1000f;
                frameId++;
                listener.render();
            } else if (view.getWidth() > 0) {
                created = true;
                listener.create();
                listener.resize(view.getWidth(), view.getHeight());
            }
            lastFrame = now;
            if (resumed) handler.postDelayed(this, 16);
        }
    };

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        view = new View(requireContext());
        view.setOnTouchListener((v, event) -> touch(event));
        AssetManager assets = requireContext().getAssets();
        Gdx.app = stand(Application.class, this::app);
        Gdx.graphics = stand(Graphics.class, this::graphics);
        Gdx.gl = Gdx.gl20 = stand(GL20.class, this::gl);
        Gdx.input = stand(Input.class, this::input);
        Gdx.files = stand(Files.class, (member, args) -> member.equals("internal")
            || member.equals("getFileHandle") && args[1] == Files.FileType.Internal ? new Asset(assets, (String) args[0]) : null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (created) listener.resume();
        handler.post(frame);
    }

    @Override
    public void onPause() {
        resumed = false;
        handler.removeCallbacks(frame);
        if (created) listener.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (created) listener.dispose();
        created = false;
        super.onDestroy();
    }

    private boolean touch(MotionEvent event) {
        InputProcessor target = processor;
        if (target == null) return false;
        eventTime = event.getEventTime() * 1_000_000L;
        int index = event.getActionIndex();
        int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                target.touchDown(x, y, pointer, Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                target.touchUp(x, y, pointer, Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    target.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
        }
        return true;
    }

    private Object app(String member, Object[] args) {
        switch (member) {
            case "postRunnable":
                handler.post((Runnable) args[0]);
                return null;
            case "getType": return Application.ApplicationType.Android;
            case "getVersion": return Build.VERSION.SDK_INT;
            case "getApplicationListener": return listener;
            case "getGraphics": return Gdx.graphics;
            case "getInput": return Gdx.input;
            case "getFiles": return Gdx.files;
            case "log":
                Log.i((String) args[0], (String) args[1], args.length > 2 ? (Throwable) args[2] : null);
                return null;
            case "error":
                Log.e((String) args[0], (String) args[1], args.length > 2 ? (Throwable) args[2] : null);
                return null;
            case "debug":
                Log.d((String) args[0], (String) args[1], args.length > 2 ? (Throwable) args[2] : null);
                return null;
            case "exit":
                // When the activity does not implement Callbacks, exit does nothing here; libGDX's
                // fragment throws when it is attached to such an activity.
                if (getActivity() instanceof Callbacks) ((Callbacks) getActivity()).exit();
                return null;
            default: return null;
        }
    }

    private Object graphics(String member, Object[] args) {
        switch (member) {
            case "getWidth": case "getBackBufferWidth": return view.getWidth();
            case "getHeight": case "getBackBufferHeight": return view.getHeight();
            case "getDeltaTime": case "getRawDeltaTime": return delta;
            // This is taken from the last frame alone: a 20 ms frame gives a delta of 0.02 and
            // round(50.0) = 50. libGDX instead counts the frames rendered in each second.
            case "getFramesPerSecond": return delta > 0 ? Math.round(1 / delta) : 0;
            case "getFrameId": return frameId;
            case "getGL20": return Gdx.gl20;
            case "getType": return Graphics.GraphicsType.AndroidGL;
            case "getDensity": return view.getResources().getDisplayMetrics().density;
            default: return null;
        }
    }

    private Object gl(String member, Object[] args) {
        switch (member) {
            case "glCreateShader": case "glCreateProgram": case "glGenBuffer": case "glGenTexture": case "glGenFramebuffer": case "glGenRenderbuffer":
                return ++names;
            case "glGetShaderiv": case "glGetProgramiv":
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            case "glGetIntegerv":
                // OpenGL ES 2.0's least number of texture units
                if ((Integer) args[0] == GL20.GL_MAX_TEXTURE_IMAGE_UNITS) ((IntBuffer) args[1]).put(0, 8);
                return null;
            case "glCheckFramebufferStatus": return GL20.GL_FRAMEBUFFER_COMPLETE;
            case "glGetShaderInfoLog": case "glGetProgramInfoLog": case "glGetString": return "";
            default: return null;
        }
    }

    private Object input(String member, Object[] args) {
        switch (member) {
            case "setInputProcessor": processor = (InputProcessor) args[0]; return null;
            case "getInputProcessor": return processor;
            case "getCurrentEventTime": return eventTime;
            default: return null;
        }
    }

    /** An object of [type] whose members [answer] serves; any other member answers nothing (zero, false, null). */
    @SuppressWarnings("unchecked")
    private static <T> T stand(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                case "toString": return type.getSimpleName();
            }
            Object value = answer.answer(method.getName(), args == null ? new Object[0] : args);
            Class<?> result = method.getReturnType();
            if (value != null || !result.isPrimitive() || result == void.class) return value;
            if (result == boolean.class) return false;
            if (result == float.class) return 0f;
            if (result == long.class) return 0L;
            if (result == double.class) return 0d;
            return result == int.class ? (Object) 0 : (Object) (result == short.class ? (short) 0 : result == byte.class ? (byte) 0 : (char) 0);
        });
    }

    /** A file of the app's assets, as the Android backend's internal files are. */
    private static final class Asset extends FileHandle {
        private final AssetManager assets;

        Asset(AssetManager assets, String path) {
            super(new File(path), Files.FileType.Internal);
            this.assets = assets;
        }

        @Override
        public InputStream read() {
            try {
                return assets.open(path());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + path(), e);
            }
        }

        @Override
        public boolean exists() {
            // A folder of assets reads as missing here, since only a file can be opened; libGDX's
            // Android files also count a folder that lists entries as existing.
            try (InputStream in = assets.open(path())) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public FileHandle child(String name) {
            return new Asset(assets, new File(file, name).getPath());
        }

        @Override
        public FileHandle sibling(String name) {
            return parent().child(name);
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new Asset(assets, parent == null ? "" : parent.getPath());
        }
    }
}

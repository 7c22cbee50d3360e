package app.ui.base;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.nortalor.app.retrofit.Resource;

/**
 * Success callback that posts the resource to the live data.
 *
 * <p>One method {@link #postSuccess(Object)}
 */
public final class ResourceSuccessHandler extends Lambda implements Function1 {

    /**
     * Raw types let one handler serve any Resource type.
     */
    public final MutableLiveData mutableLiveData;

    public final Resource resource;


    /**
     * Creates the handler for the given live data and resource.
     *
     * @param mutableLiveData target live data
     * @param resource resource to post
     */
    public ResourceSuccessHandler(MutableLiveData mutableLiveData, Resource resource) {
        // 1 is the arity of this Function1.
        super(1);
        this.mutableLiveData = mutableLiveData;
        this.resource = resource;
    }

    /**
     * Ignores data and posts the stored resource as it was given.
     */
    public final void postSuccess(Object data) {
        mutableLiveData.postValue(this.resource);
    }

    @Override
    public Object invoke(Object data) {
        postSuccess(data);
        // Kotlin callers expect Unit back from a Function1.
        return Unit.INSTANCE;
    }

}

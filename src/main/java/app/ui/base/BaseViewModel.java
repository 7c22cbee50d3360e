package app.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import pl.nortalor.app.retrofit.Resource;
import pl.nortalor.app.retrofit.ResourceKt;

/**
 * Base ViewModel with Koin access and a helper for posting resources.
 */
public abstract class BaseViewModel extends ViewModel
        implements KoinComponent {

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Posts the resource to the live data when it is a success or an error.
     *
     * @param mutableLiveData live data that receives the resource
     * @param resource is a Resource object
     * @param <T> is the type of Resource
     */
    public final <T> void postResource(
            MutableLiveData<Resource<T>> mutableLiveData,
            Resource<T> resource) {

        Intrinsics.checkNotNullParameter(mutableLiveData, "mutableLiveData");
        Intrinsics.checkNotNullParameter(resource, "source");

        // On success the handler posts the whole resource, not only its data, so observers see the
        // same type in both cases.
        ResourceKt.ifSuccess(resource,
                new ResourceSuccessHandler(mutableLiveData, resource));

        // Errors are posted here directly, because the handler above covers only the success path.
        if (resource instanceof Resource.Error) {
            mutableLiveData.postValue(resource);
        }

    }
}

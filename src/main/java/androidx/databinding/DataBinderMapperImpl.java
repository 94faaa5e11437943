package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * The app's merged mapper, as a data-binding build generates it: it maps nothing itself and hands on
 * to the app module's mapper, which names the libraries' mappers in turn.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new com.ixlabex.cloud.DataBinderMapperImpl());
    }
}

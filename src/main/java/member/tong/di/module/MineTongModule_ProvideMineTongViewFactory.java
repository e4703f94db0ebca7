/*
 * Supplies the MineTong View from its module. get and the static proxyProvideView both call
 * provideView and throw NullPointerException with the given message when it yields null.
 */
package member.tong.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import member.tong.mvp.contract.MineTongContract;

public final class MineTongModule_ProvideMineTongViewFactory
        implements Factory<MineTongContract.View> {
    private final MineTongModule module;

    public MineTongModule_ProvideMineTongViewFactory(
            MineTongModule module) {
        this.module = module;
    }

    @Override
    public MineTongContract.View get() {
        // Builds nothing; each call returns the view object the module was constructed with.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut equivalent to the constructor.
     */
    public static MineTongModule_ProvideMineTongViewFactory create(
            MineTongModule module) {
        return new MineTongModule_ProvideMineTongViewFactory(module);
    }

    public static MineTongContract.View proxyProvideView(MineTongModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies the MineTong Model. get takes a MineTongModel from modelProvider, passes it unchanged
 * through provideModel and rejects null. proxyProvideModel runs the same step on a model handed in
 * directly, and create wraps the constructor.
 */
package member.tong.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import member.tong.mvp.contract.MineTongContract;
import member.tong.mvp.model.MineTongModel;

public final class MineTongModule_ProvideMineTongModelFactory implements Factory<MineTongContract.Model> {
    private final MineTongModule module;

    private final Provider<MineTongModel> modelProvider;

    public MineTongModule_ProvideMineTongModelFactory(
            MineTongModule module, Provider<MineTongModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MineTongContract.Model get() {
        // modelProvider is called on every get, so any sharing of one model is decided by that
        // provider. Null throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MineTongModule_ProvideMineTongModelFactory create(
            MineTongModule module, Provider<MineTongModel> modelProvider) {
        return new MineTongModule_ProvideMineTongModelFactory(
                module, modelProvider);
    }

    /**
     * No provider here; the caller's model is checked and returned.
     */
    public static MineTongContract.Model proxyProvideModel(
            MineTongModule instance, MineTongModel model) {
        return Preconditions.checkNotNull(
                instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}

// Stand-in for androidx's view model provider (renamed e.e_2): one instance of each class per activity.
package e;

import androidx.fragment.app.g0_2;

public final class e_2 {
    private final g0_2 owner;

    public e_2(g0_2 owner) {
        this.owner = owner;
    }

    /** The owner's instance of that class, made on first use. */
    public <T> T e(Class<T> modelClass) {
        Object model = owner.viewModels.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException(ex);
            }
            owner.viewModels.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}

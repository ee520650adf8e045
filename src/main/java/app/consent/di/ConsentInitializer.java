package app.consent.di;

/**
 * Hands the component on to the StateHolder built over it.
 */
public final class ConsentInitializer implements Provider<Object> {
    public final ConsentComponent component;

    public ConsentInitializer(ConsentComponent component, int type) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.self;
    }
}

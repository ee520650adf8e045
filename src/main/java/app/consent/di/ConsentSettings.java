package app.consent.di;

public final class ConsentSettings {
}

/*
 * Base for dependency containers. It gives default no-op, null- or false-returning bodies for a
 * wide set of hooks, so subclasses such as ConsentComponent override only what they need. Lookups
 * by class delegate to getProvider and getAllProvider. Static helpers choose a VM-specific
 * variant, size growing buffers and reject classes that cannot be instantiated.
 */
package app.consent.di;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import container.DependencyContainer;
import events.Callback;
import inject.InjectedProvider;
import observers.Listener;
import setup.SetupArgs;

import shared.Account;
import shared.Credentials;
import shared.DalvikVariant;
import shared.DataRecord;
import shared.DeviceData;
import shared.InfoData;
import shared.ItemSource;
import shared.JvmVariant;
import shared.Profile;
import shared.SettingsData;
import shared.ValueData;

import tasks.OneTimeTaskRequest;
import tasks.TaskOperation;
import tasks.TaskPolicy;
import tasks.TaskRequest;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class ConsentSdkBase implements DependencyContainer {
    public static ConsentSdkBase primaryInstance;
    public static ConsentSdkBase secondaryInstance;

    public ConsentSdkBase() {
    }

    public ConsentSdkBase(SetupArgs setupArgs) {
    }

    public View findViewById(int id) { return null; }

    public void setOffset(long offset) {
    }

    public void setTimestamp(long timestamp) {
    }

    @Override
    public Object get(Class cls) {
        // A class with no registered provider yields null instead of an exception, so callers must
        // handle a missing binding. Otherwise the provider decides whether the object is new or
        // cached.
        InjectedProvider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    // Picks the Dalvik variant when running on an Android VM
    public static ConsentSdkBase createForClass(Class cls) {
        // Relies on java.vm.name being set, since getProperty returns null otherwise. Either
        // variant receives only the simple class name.
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new DalvikVariant(cls.getSimpleName());
        }
        return new JvmVariant(cls.getSimpleName());
    }

    // Grows by about half; if still too small, rounds the needed size up to a power of two
    public static int growCapacity(int oldCapacity, int minCapacity) {
        // Example: oldCapacity=10, minCapacity=12 gives 10+5+1=16. With minCapacity=40, 16 is too
        // small, and highestOneBit(39)=32 gives 64.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            newCapacity = highestOneBit + highestOneBit;
        }
        // Large inputs overflow int. An oldCapacity above about 1.43 billion makes the growth sum
        // wrap negative, and doubling a highestOneBit of 2^30 wraps too. Either negative result is
        // clamped to Integer.MAX_VALUE.
        if (newCapacity < 0) {
            return Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    /**
     * Throws UnsupportedOperationException naming the class for interfaces and abstract classes,
     * and returns normally for concrete ones. Interfaces also carry the abstract modifier, so
     * testing them first keeps the interface message.
     */
    public static void checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            StringBuilder message = new StringBuilder("Interface can't be instantiated! Interface name: ");
            message.append(cls.getName());
            throw new UnsupportedOperationException(message.toString());
        } else if (Modifier.isAbstract(modifiers)) {
            StringBuilder message = new StringBuilder("Abstract class can't be instantiated! Class name: ");
            message.append(cls.getName());
            throw new UnsupportedOperationException(message.toString());
        }
    }

    @Override
    public Set getAll(Class cls) {
        // The result is cast to Set unchecked: a provider returning another type fails here with
        // ClassCastException, and a null from getAllProvider throws NullPointerException.
        return (Set) getAllProvider(cls).get();
    }

    public TaskOperation createWithOne(TaskRequest request) {
        // Wraps the single request in an immutable one-element list for buildAdapter, which in
        // this base returns null unless a subclass overrides it.
        return buildAdapter(Collections.singletonList(request));
    }

    public TaskOperation createWithOption(String str, TaskPolicy policy, OneTimeTaskRequest request) {
        // Uses the same single-element wrapping for buildWith, passing the string and policy
        // through unchanged.
        return buildWith(str, policy, Collections.singletonList(request));
    }

    public String getToken() {
        return null;
    }

    public String getUserAgent() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public boolean isInitialized() { return false; }

    public boolean isReady() { return false; }

    public void applyTheme(int i) { }

    public int countItems(ItemSource itemSource) { return 0; }

    public void finish() { }

    public Path createRect(float f2, float f3, float f4, float f5) { return null; }

    public List filter(List list, String str) { return null; }

    public Account getAccount() { return null; }

    public Credentials getCredentials() { return null; }

    public DeviceData getDevice() { return null; }

    public InfoData getInfo() { return null; }

    public Profile getProfile() { return null; }

    public DataRecord getRecord() { return null; }

    public SettingsData getSettings() { return null; }

    public ConsentState getState() { return null; }

    public ValueData getValues() { return null; }

    public boolean isSeparator(char ch) { return false; }

    public void onProgressUpdate(int i, long j, long j2) {
    }

    public void onRangeUpdate(int i, long j, long j2) {
    }

    public void setCallback(Callback callback) {
    }

    public void setCode(int code) {
    }

    public void setMode(int mode) {
    }

    public void setDuration(long duration) {
    }

    public void setDelay(long delay) {
    }

    public void setListener(Listener listener) { }

    public void setName(String name) { }

    public void setTypeface(Typeface typeface, boolean z) { }

    public TaskOperation buildAdapter(List list) { return null; }

    public TaskOperation buildWith(String str, TaskPolicy policy, List list) { return null; }

    public Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException { return null; }

    public void post(Runnable runnable) { }

    public void submit(Runnable runnable) { }

    public void update(ItemSource itemSource, Set set, Set set2) { }

    public void write(byte[] buffer, int offset, int length) throws IOException { }
}

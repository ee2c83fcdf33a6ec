package F2;

import kotlinx.coroutines.DisposableHandle;

/** Stand-in for kotlinx.coroutines' DisposableHandle under its short name: c is dispose. */
public final class h_2 {
    public final DisposableHandle handle;

    public h_2(DisposableHandle handle) {
        this.handle = handle;
    }

    public void c() {
        handle.dispose();
    }
}

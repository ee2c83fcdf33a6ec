/*
 * Robolectric tests of jobs reached through DashboardData, DashboardLambda and AppBundleConfig: a
 * secure-storage migration and its failure paths, the delegates a context-built DashboardData
 * holds, lock, handle and continuation callbacks, and bundle name defaults. JUnit builds a new
 * instance per test, so each test gets a fresh key, storage and reported list.
 */
package app.dashboard

import android.content.Context
import android.util.Base64
import coroutines.MutexWaiter
import coroutines.OwnedMutex
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import securestorage.CipherStorage
import securestorage.PluginResult
import securestorage.SecureStorage
import securestorage.StorageDelegate
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

@RunWith(RobolectricTestRunner::class)
class SideJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One random 128-bit key serves the old storage, the new storage and decrypt, so the test can
     * read back what the migration wrote.
     */
    private val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
    private val old = CipherStorage(key, Cipher.getInstance("AES/GCM/NoPadding"))
    private val storage = SecureStorage(key, old, SecureStorage.Factory { k, c -> CipherStorage(k, c) })
    private val preferences = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE)
    private val reported = mutableListOf<Any?>()
    private val result = object : PluginResult {
        override fun success(result: Any?) {
            reported += "success"
        }

        override fun error(error: Exception) {
            reported += error
        }
    }

    private fun authenticatedCipher() = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key) }

    /**
     * Byte 0 of the Base64 data is the IV length, then the IV, then ciphertext with a 128-bit tag;
     * with a 12-byte IV the ciphertext starts at offset 13 and runs size - 13 bytes.
     */
    private fun decrypt(stored: String): String {
        val data = Base64.decode(stored, Base64.NO_WRAP)
        val ivLength = data[0].toInt()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, data, 1, ivLength))
        return String(cipher.doFinal(data, 1 + ivLength, data.size - 1 - ivLength))
    }

    @Test
    fun migrationReEncryptsEveryValueThenSwitchesTheCipherStorage() {
        val cipher = authenticatedCipher()
        DashboardData(storage, cipher, hashMapOf("a" to "one", "b" to "two"), preferences, result).onSuccess(null)
        assertEquals(listOf<Any?>("success"), reported)
        assertEquals(mapOf("a" to "one", "b" to "two"), preferences.all.mapValues { decrypt(it.value as String) })
        assertSame(cipher, storage.cipherStorage.cipher)
    }

    @Test
    fun aFailedMigrationReportsTheErrorAndKeepsTheOldStorage() {
        val values = hashMapOf<String, String?>("a" to "one", "b" to null)
        // The null value of "b" makes the migration throw NullPointerException; the empty
        // preferences afterwards show that no value, not even "a", stays written.
        DashboardData(storage, authenticatedCipher(), values, preferences, result).onSuccess(null)
        assertTrue(reported.single() is NullPointerException)
        assertSame(old, storage.cipherStorage)
        assertTrue(preferences.all.isEmpty())

        reported.clear()
        val cause = Exception("cancelled by the user")
        // onFailure wraps the cause in an Exception with a fixed message and keeps it as that
        // exception's cause.
        DashboardData(storage, null, HashMap<String, String>(), preferences, result).onFailure(cause)
        val error = reported.single() as Exception
        assertEquals("Migration cancelled: Biometric authentication failed", error.message)
        assertSame(cause, error.cause)
    }

    @Test
    fun theLegacyDelegateIsCreatedOnlyBelowApi28() {
        val data = DashboardData(context, result)
        assertEquals(listOf(0, 1, 2), listOf(data.todos, data.habits, data.insights).map { (it as StorageDelegate).kind })
        assertNull(data.goals)
    }

    @Test
    fun mutexHandlersUnlockDisposeAndCancel() {
        val lock = OwnedMutex()
        // The mutex is locked by "owner" and OWNER set to match; invoking the handler must unlock
        // and clear the owner.
        assertTrue(lock.mutex.tryLock("owner"))
        OwnedMutex.OWNER.set(lock, "owner")
        DashboardLambda(lock, MutexWaiter()).invoke(null, Unit, null)
        assertFalse(lock.mutex.isLocked)
        assertNull(lock.owner)

        var disposed = false
        // With 4 and a DisposableHandle, invoke disposes the handle.
        DashboardLambda(4, DisposableHandle { disposed = true }).invoke(null, Unit, null)
        assertTrue(disposed)

        val cause = IllegalStateException("stop")
        // With 5 and a continuation, invoking with a cause ends the suspended coroutine, and
        // runBlocking rethrows that very exception.
        val thrown = runCatching {
            runBlocking {
                suspendCancellableCoroutine { target: CancellableContinuation<Unit> ->
                    DashboardLambda(5, target).invoke(cause, Unit, null)
                }
            }
        }.exceptionOrNull()
        assertSame(cause, thrown)
    }

    @Test
    fun onlyBundleVariantOneDefaultsItsNames() {
        // Variant 1 fills null library and assets names with "libapp.so" and "flutter_assets" but
        // leaves basePath null; variant 0 keeps every argument as given.
        val defaulted = AppBundleConfig(null, null, null, 1)
        assertEquals(listOf("libapp.so", "flutter_assets", null), listOf(defaulted.aotLibrary, defaulted.assetsDir, defaulted.basePath))
        val given = AppBundleConfig(null, null, "/data/app", 0)
        assertEquals(listOf(null, null, "/data/app"), listOf(given.aotLibrary, given.assetsDir, given.basePath))
    }
}

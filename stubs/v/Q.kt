package v

import androidx.compose.runtime.ScopeUpdateScope

/** Stand-in for the runtime's restart scope under its short name: d is the lambda it reruns. */
class Q(scope: ScopeUpdateScope) {
    @JvmField
    var d: n2.e_2? = null

    init {
        scope.updateScope { composer, changed -> d?.g(k.of(composer), changed) }
    }
}

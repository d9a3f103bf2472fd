/*
 * Creates a new adapter on every invoke: kind 0 gives a ShowHolderAdapter and any other kind a
 * PhotoAdapter. The two companion instances cover both kinds.
 */
package app.door

import app.photo.PhotoAdapter
import app.photo.ShowHolderAdapter

/**
 * 按 kind 创建对应适配器的 provider
 */
class ProviderFactory(private val kind: Int) : () -> Any {

    companion object {
        val FIRST_FACTORY = ProviderFactory(0)
        val SECOND_FACTORY = ProviderFactory(1)
    }

    override fun invoke(): Any = when (kind) {
        0 -> ShowHolderAdapter()
        else -> PhotoAdapter()
    }
}

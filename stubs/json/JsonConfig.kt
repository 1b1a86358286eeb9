// Stand-in for kotlinx-serialization-json's JsonConfiguration (unreachable here): the settings
// StreamingJsonEncoder reads.
package json

class JsonConfig(
    @JvmField val encodeNulls: Boolean = true,
    @JvmField val encodeDefaults: Boolean = false,
    @JvmField val discriminatorMode: DiscriminatorMode = DiscriminatorMode.POLYMORPHIC,
) {
    enum class DiscriminatorMode { NONE, ALL_JSON_OBJECTS, POLYMORPHIC }
}

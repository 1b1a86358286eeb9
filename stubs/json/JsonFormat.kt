// Stand-in for kotlinx-serialization-json's Json instance (unreachable here): its configuration.
package json

class JsonFormat(@JvmField val configuration: JsonConfig = JsonConfig())

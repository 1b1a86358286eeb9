// Stand-in for kotlinx-serialization's Encoder interface (unreachable here).
package encoding

interface Encoder

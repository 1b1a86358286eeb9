// Stand-in for kotlinx-serialization's CompositeEncoder interface (unreachable here).
package encoding

interface CompositeEncoder

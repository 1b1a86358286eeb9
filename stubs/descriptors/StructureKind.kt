// Stand-in for kotlinx-serialization's StructureKind (unreachable here): the two kinds StreamingJsonEncoder tests.
package descriptors

enum class StructureKind { CLASS, OBJECT }

// Stand-in for kotlinx-serialization-json's JsonEncoder interface (unreachable here).
package json

import encoding.CompositeEncoder
import encoding.Encoder

interface JsonEncoder : Encoder, CompositeEncoder

// Stand-in for kotlinx-serialization-json's internal ComposerForUnsignedNumbers (unreachable here).
package json.stream

import app.audio.Composer
import com.google.android.gms.internal.measurement.ye

class PlainComposer(writer: ye, forceQuoting: Boolean) : Composer(writer)

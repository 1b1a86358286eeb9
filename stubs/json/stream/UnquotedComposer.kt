// Stand-in for kotlinx-serialization-json's internal ComposerForUnquotedLiterals (unreachable here).
package json.stream

import app.audio.Composer
import com.google.android.gms.internal.measurement.ye

class UnquotedComposer(writer: ye, forceQuoting: Boolean) : Composer(writer)

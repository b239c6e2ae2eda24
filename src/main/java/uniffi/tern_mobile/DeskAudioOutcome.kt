/*
 * Sealed result of a desk audio operation: four singleton cases carry no data, while Unavailable
 * and Failed each carry a reason string, so a when over every case can be exhaustive.
 */
package uniffi.tern_mobile

sealed class DeskAudioOutcome{
    companion object
    
    object Switched: DeskAudioOutcome() {
        
    }
    
    object Saved: DeskAudioOutcome() {
        
    }
    
    object DefaultNextStart: DeskAudioOutcome() {
        
    }
    
    object NotFound: DeskAudioOutcome() {
        
    }
    
    data class Unavailable(
        val `reason`: kotlin.String) : DeskAudioOutcome() {
        companion object
    }
    
    data class Failed(
        val `reason`: kotlin.String) : DeskAudioOutcome() {
        companion object
    }
    

}

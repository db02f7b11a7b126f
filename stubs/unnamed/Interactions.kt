/*
 * Stand-in for Compose's interaction types (androidx.compose.foundation.interaction): a press and
 * the release or cancel that ends it, emitted into a MutableSharedFlow<Interaction> source.
 */
package unnamed

interface Interaction

class PressInteraction : Interaction

class ReleaseInteraction(val press: PressInteraction) : Interaction

class CancelInteraction(val press: PressInteraction) : Interaction

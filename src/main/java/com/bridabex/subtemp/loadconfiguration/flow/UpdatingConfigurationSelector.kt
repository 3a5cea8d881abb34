/*
 * Safe-casts a State to UpdatingConfiguration, yielding null for any other state.
 */
package com.bridabex.subtemp.loadconfiguration.flow

internal object UpdatingConfigurationSelector: Function1<State, State.UpdatingConfiguration?>  {
  override operator fun invoke(it: State): State.UpdatingConfiguration? =
      it as? State.UpdatingConfiguration
}

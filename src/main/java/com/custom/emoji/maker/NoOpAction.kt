/*
 * Shared parameterless callback that does nothing when invoked.
 */
package com.custom.emoji.maker

public object NoOpAction : () -> Unit {
  public override fun invoke() {
  }
}

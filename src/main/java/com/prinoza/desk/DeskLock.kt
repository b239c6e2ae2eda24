/*
 * Draws the App Lock screens for a Compose desktop window. Every composable reads
 * DeskLock.state.value and reports the user's choices back through DeskLock calls such as lock,
 * unlock, setEnabled, setTimeout and offerAnswer. DeskLockGate decides what the window shows.
 * While the lock is off or unlocked it shows the app content plus any dialogs that state flags ask
 * for. While locked it shows either an active call or DeskLockPane. The banner and the offer
 * dialog are two separate opt-in prompts, and the banner steps aside while the offer is pending.
 */
package com.prinoza.desk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.MenuBar
import androidx.compose.ui.window.MenuBarScope

import com.prinoza.desk.DeskLock.Method
import com.prinoza.lock.AppLock

import uniffi.tern_mobile.CallPhase

import CallOverlay
import DeskMessageKeysDialog

// App Lock UI: menu, gate, unlock pane, opt-in offer, banner and settings.

/** Window menu bar with the Security menu; [more] adds further menus after it. */
@Composable
fun FrameWindowScope.DeskLockMenuBar(more: @Composable MenuBarScope.() -> Unit = {}) {
	val s = DeskLock.state.value

	MenuBar {
		Menu("Security") {
			Item("App Lock\u2026", onClick = { DeskLock.openSettings() })
			// Lock Now is greyed out while App Lock is off or already locked, so it only ever
			// moves an unlocked app into the locked state.
			Item("Lock Now", enabled = s.enabled && !s.locked, onClick = { DeskLock.lock() })
		}
		// Extra menus are added inside the same MenuBar after Security, so Security always comes
		// first.
		more()
	}

} // DeskLockMenuBar

/**
 * Draws an 88dp rounded square in the primary color. The icon is inset 22dp on each side, which
 * leaves a 44dp glyph (88 - 2 × 22).
 */
@Composable
private fun LockMark() {
	val shape = RoundedCornerShape(22.dp)

	Surface(modifier = Modifier.size(88.dp), shape = shape, color = MaterialTheme.colorScheme.primary) {
		Icon(
			imageVector = Icons.Filled.Lock,
			contentDescription = null,
			tint = MaterialTheme.colorScheme.onPrimary,
			modifier = Modifier.padding(22.dp).fillMaxSize(),
		)
	}

} // LockMark

/** Blocks the whole window until App Lock is unlocked. */
@Composable
fun DeskLockPane() {
	val s = DeskLock.state.value

	// Opens the prompt by itself only on the first lock episode.
	LaunchedEffect(s.episode, s.method) {
		// The effect is keyed on both episode and method. If the method changes from UNKNOWN to a
		// real method during episode 1, the effect runs again and the prompt opens then.
		if (s.episode == 1 && s.method != Method.UNKNOWN && s.method != Method.NONE)
			DeskLock.unlock()
	}
	Column(
		modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(32.dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		LockMark()

		Spacer(Modifier.height(20.dp))
		Text("${DeskLock.appName} is locked", style = MaterialTheme.typography.headlineMedium)

		Spacer(Modifier.height(8.dp))
		// With no usable method, the explanation from state replaces the unlock hint. The Unlock
		// button is still drawn below it.
		val why = if (s.method == Method.NONE) s.unavailableWhy
		else "Unlock with ${DeskLock.methodName(s.method)}."
		Text(why, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
		s.error?.let {

			Spacer(Modifier.height(8.dp))
			Text(it, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
		}

		Spacer(Modifier.height(20.dp))
		// Disabled while busy, so a second unlock request can't start while one is pending. The
		// label then shows which method is being waited on.
		Button(onClick = { DeskLock.unlock() }, enabled = !s.busy) {

			Text(if (s.busy) "Waiting for ${DeskLock.methodName(s.method)}…" else "Unlock")
		}
	}

} // DeskLockPane

/**
 * Shows [content] while App Lock is off or unlocked. When locked, shows the lock
 * pane, or with [calls] the call overlay while a call is active.
 */
@Composable
fun DeskLockGate(calls: Boolean, content: @Composable () -> Unit) {
	val s = DeskLock.state.value

	// When App Lock is off, the locked flag is ignored and content is always shown.
	if (!s.enabled || !s.locked) {

		content()
		// These dialogs are drawn only in the unlocked branch. Locking hides them, but their state
		// flags are left alone, so any that are still set come back after unlock.
		if (s.offerAfterSetup) DeskLockOfferDialog()
		if (s.settingsOpen) DeskLockSettingsDialog()
		if (DeskMessageKeys.open.value) DeskMessageKeysDialog()
		return
	}

	if (calls) {
		// Starts calls only when the client is configured. runCatching swallows any failure from
		// either call, so the lock pane still renders.
		LaunchedEffect(Unit) { runCatching { if (Desk.client.isConfigured()) DeskCalls.start() } }

		val call = DeskCalls.snapshot
		// Only a call in a non-IDLE phase replaces the lock pane. A null or idle call falls
		// through to DeskLockPane.
		if (call != null && call.phase != CallPhase.IDLE) {
			// A minimized call is restored while the app is locked.
			LaunchedEffect(call.minimized) { if (call.minimized) DeskCalls.minimize(false) }

			Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {

				CallOverlay { }
			}
			// Returning here means the lock pane is skipped for the whole call. Once the call goes
			// idle, the next composition shows the pane.
			return
		}
	}

	DeskLockPane()

} // DeskLockGate

/** One-time opt-in offered after setup. */
@Composable
fun DeskLockOfferDialog() {
	val method = DeskLock.methodName(DeskLock.state.value.method)

	// Dismissing from outside the dialog counts the same as "Not now": both call
	// offerAnswer(false).
	AlertDialog(
		onDismissRequest = { DeskLock.offerAnswer(false) },
		title = { Text("Lock ${DeskLock.appName} with $method?") },
		text = {

			Text(
				"Require $method every time ${DeskLock.appName} opens or after it's been " +
				"locked. Change or turn it off any time in Settings \u2192 Security."
			)
		},
		confirmButton = { Button(onClick = { DeskLock.offerAnswer(true) }) { Text("Lock") } },
		dismissButton = { TextButton(onClick = { DeskLock.offerAnswer(false) }) { Text("Not now") } },
	)

} // DeskLockOfferDialog

/** Prompt shown while App Lock is available, off and not yet decided. */
@Composable
fun DeskLockBanner(configured: Boolean) {
	val s = DeskLock.state.value
	// Hidden while the offer dialog is pending, so the user never sees both opt-in prompts at
	// once. Also hidden once decided, once enabled, or when not configured.
	if (!configured || s.decided || s.enabled || s.offerAfterSetup) return

	// Hidden when no method is available or the method is not yet known.
	if (s.method == Method.NONE || s.method == Method.UNKNOWN) return

	Row(
		modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer)
			.padding(horizontal = 16.dp, vertical = 6.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {

		Text(
			"Lock ${DeskLock.appName} with ${DeskLock.methodName(s.method)}, so only you can open it on this computer.",
			modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onPrimaryContainer,
		)
		// "Set up" turns the lock on directly, while "Not now" goes through offerDismiss rather
		// than offerAnswer.
		TextButton(onClick = { DeskLock.setEnabled(true) }) { Text("Set up") }
		TextButton(onClick = { DeskLock.offerDismiss() }) { Text("Not now") }
	}

} // DeskLockBanner

/** App Lock settings: on/off, idle timeout and errors. */
@Composable
fun DeskLockSettingsDialog() {
	val s = DeskLock.state.value

	AlertDialog(
		onDismissRequest = { DeskLock.closeSettings() },
		title = { Text("Security") },
		text = {
			Column(Modifier.width(440.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
				if (s.method == Method.NONE) {
					Text("App Lock isn't available on this computer: ${s.unavailableWhy}")
					Text("${DeskLock.appName} is not locked.", color = MaterialTheme.colorScheme.onSurfaceVariant)
					// return@Column exits the column body early. The switch, the timeout choices
					// and the error line below are all skipped when no method exists.
					return@Column
				}

				Row(verticalAlignment = Alignment.CenterVertically) {
					Column(Modifier.weight(1f)) {
						Text("App Lock")
						Text(
							"Open ${DeskLock.appName} with ${DeskLock.methodName(s.method)}.",
							color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp,
						)
					}
					// The switch is disabled while busy, so a new on/off change can't start while
					// one is pending.
					Switch(checked = s.enabled, onCheckedChange = { DeskLock.setEnabled(it) }, enabled = !s.busy)
				}

				if (s.enabled) {
					Text("Lock when I haven't used ${DeskLock.appName} for")
					// Builds one radio row per entry in DESK_TIMEOUTS. Clicking the option already
					// selected makes no setTimeout call.
					AppLock.DESK_TIMEOUTS.forEach { ms ->
						Row(verticalAlignment = Alignment.CenterVertically) {
							RadioButton(
								selected = s.timeoutMs == ms,
								onClick = { if (s.timeoutMs != ms) DeskLock.setTimeout(ms) },
								enabled = !s.busy,
							)
							// The "After " prefix is stripped so the option reads on from the
							// heading above. A label without that prefix is left unchanged.
							Text(AppLock.label(ms).removePrefix("After "))
						}
					}
					Text(
						"${DeskLock.appName} also locks when this computer locks. Turning the lock off or changing the time asks for ${DeskLock.methodName(s.method)} first.",
						color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp,
					)
					TextButton(onClick = { DeskLock.lock() }) { Text("Lock now") }
				}

				// Errors appear here only when some method exists, because the NONE case has
				// already returned.
				s.error?.let {
					Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
				}
			}
		},
		confirmButton = { TextButton(onClick = { DeskLock.closeSettings() }) { Text("Done") } },
	)

} // DeskLockSettingsDialog

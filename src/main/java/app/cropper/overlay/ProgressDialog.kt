package app.cropper.overlay

import w.b1_2

/**
 * Bits 1, 2, 4, 8 and 16 of defaults stand for title, message, showDialog, setShowDialog and
 * onCancelProgress taking their defaults.
 */
fun ProgressDialog(
    title: String,
    message: String,
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    onCancelProgress: () -> Unit,
    composer: k0.i_2?,
    changed: Int,
    defaults: Int,
) {
    var visible = showDialog
    var dirty = changed
    val restartComposer = composer!!.g(2070797996)
    // Track which arguments changed since the last composition
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.N(title)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.N(message)) 32 else 16)
    }
    val showDialogDefault = defaults and 4
    if (showDialogDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.a(visible)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.N(setShowDialog)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.N(onCancelProgress)) 16384 else 8192)
    }
    val dirtyFlags = dirty
    // 0xb6db xor 0x2492 is zero only when all five slots read unchanged; only then can the whole
    // body be skipped.
    if ((0xb6db and dirtyFlags xor 0x2492) == 0 && restartComposer.h()) {
        restartComposer.G()
    } else {
        // showDialog defaults to true, so a defaulted call always shows the dialog.
        if (showDialogDefault != 0) {
            visible = true
        }
        // While hidden, nothing but the restart scope below is recorded.
        if (visible) {
            DialogBackdrop(restartComposer, 0)
            @Suppress("UNCHECKED_CAST")
            i0.y_2.a(
                b1_2.q(w0.h_2.a_2.c, null, false, 3),
                b0.g_2.b(12),
                0L,
                0L,
                null,
                null,
                r0.c_2.a(restartComposer, -819895780, true) { _: w.m_2, cardComposer: k0.i_2, cardChanged: Int ->
                    if ((cardChanged and 0x51 xor 0x10) == 0 && cardComposer.h()) {
                        cardComposer.G()
                    } else {
                        val dialogModifier = b1_2.q(w0.h_2.a_2.c, null, false, 3)
                        val shape = b0.g_2.b(20)
                        cardComposer.x(1157296644)
                        val invalid = cardComposer.N(setShowDialog)
                        var onDismissRequest = cardComposer.y()
                        // As in CancelButton, the dismiss handler is rebuilt only when
                        // setShowDialog changes.
                        if (invalid || onDismissRequest === k0.i_2.a_2.b) {
                            onDismissRequest = DismissAction(setShowDialog)
                            cardComposer.p(onDismissRequest)
                        }
                        cardComposer.M()
                        i0.j_2.a(
                            onDismissRequest as () -> Unit,
                            ComposableSingletons_ProgressDialogKt.confirmButton,
                            dialogModifier,
                            r0.c_2.a(cardComposer, -819893540, true, CancelButton(onCancelProgress, dirtyFlags))
                                as (k0.i_2, Int) -> Unit,
                            null,
                            r0.c_2.a(cardComposer, -819895464, true, TitleText(title, dirtyFlags))
                                as (k0.i_2, Int) -> Unit,
                            r0.c_2.a(cardComposer, -819895872, true, MessageText(message, dirtyFlags))
                                as (k0.i_2, Int) -> Unit,
                            shape,
                            0L,
                            0f,
                            0L,
                            0L,
                            0L,
                            null,
                            cardComposer,
                            1772976,
                            0,
                            16144,
                        )
                    }
                } as (w.m_2, k0.i_2, Int) -> Unit,
                restartComposer,
                1572870,
                60,
            )
        }
    }
    // Recompose with the same arguments when this scope is invalidated
    val scope = restartComposer.j()
    // There is no scope when nothing read here can invalidate it; then no restart is registered.
    if (scope != null) {
        val showDialogValue = visible
        // changed or 1 sets the force bit, and visible is captured after defaulting, so a restart
        // keeps the same visibility.
        scope.a { nextComposer: k0.i_2, _: Int ->
            ProgressDialog(
                title,
                message,
                showDialogValue,
                setShowDialog,
                onCancelProgress,
                nextComposer,
                changed or 1,
                defaults,
            )
        }
    }
}

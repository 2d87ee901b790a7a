/*
 * Callback that a dialog fragment calls to tell its host that it was dismissed with a command, or
 * that it was cancelled.
 */
package com.teltatra.javataxi.hanok.inter;

import com.teltatra.javataxi.hanok.fra.FragmentDRoot;
import com.teltatra.javataxi.hanok.item.ENUICallCmd;

/**
 * 다이얼로그에서 외부로 이벤트 보내기위을 인터페이이스
 *
 */
public interface EVTOnDialogListener {
    void EVTOnDismiss(FragmentDRoot dialog, ENUICallCmd callCmd);

    void EVTOnCancel(FragmentDRoot fragmentDRoot);
}

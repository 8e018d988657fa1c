// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the public view of a conversation member.
package com.bytedance.im.core.api.model;

import com.bytedance.im.core.model.Member;

public class BIMMember {
    private final Member member;

    public BIMMember(Member member) {
        this.member = member;
    }
}

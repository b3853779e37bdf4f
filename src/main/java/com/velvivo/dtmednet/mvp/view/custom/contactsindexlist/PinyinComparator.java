package com.velvivo.dtmednet.mvp.view.custom.contactsindexlist;

import java.util.Comparator;

/**
 * Orders contacts by their index letter, A to Z, with "#" last; contacts under the same letter
 * keep their order.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean hash1 = "#".equals(o1.getLetters());
        boolean hash2 = "#".equals(o2.getLetters());
        if (hash1 || hash2) {
            return Boolean.compare(hash1, hash2);
        }
        return o1.getLetters().compareTo(o2.getLetters());
    }
}

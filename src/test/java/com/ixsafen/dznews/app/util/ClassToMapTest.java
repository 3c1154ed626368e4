package com.ixsafen.dznews.app.util;

import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadListParam;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * GET requests send their param objects as query maps built by ClassToMap.
 */
public class ClassToMapTest {

    @Test
    public void paramBecomesQueryMapOfFieldNamesAndDecimalTexts() {
        Map<String, String> expected = new HashMap<>();
        expected.put("depId", "12");
        expected.put("isMine", "1");
        expected.put("pageNo", "3");
        assertEquals(expected, ClassToMap.objectToMap(new DepUploadListParam(12, 1, 3)));
    }
}

/*
 * Standalone mapper whose two parameterless statements return view objects and raw column maps.
 */
package com.eltavel.sys.data.repository;

import com.eltavel.sys.api.vo.CancelSingleOutVo;

import java.util.List;
import java.util.Map;

public interface TestMapper {
    List<CancelSingleOutVo> cancelSingleOut();


    List<Map<String, Object>> setDrugClass();
}

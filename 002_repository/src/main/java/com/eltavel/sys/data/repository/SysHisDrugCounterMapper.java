/*
 * MyBatis-Plus mapper for HIS drug counter records. It adds one insert that takes untyped maps
 * instead of entities.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.SysHisDrugCounterEntity;

import java.util.List;
import java.util.Map;

public interface SysHisDrugCounterMapper extends BaseMapper<SysHisDrugCounterEntity> {

    /**
     * 新增his的药品柜药品记录
     */
    void addNanhuaDrug(List<Map<String, Object>> drugCounterList);

}

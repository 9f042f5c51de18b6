package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.drug.SysDrugClassificationEntity;
import com.eltavel.sys.api.vo.drug.SysDrugClassificationVo;

import java.util.List;

/**
 * 药品分类数据Mapper
 *
 */
public interface SysDrugClassificationMapper extends BaseMapper<SysDrugClassificationEntity> {

    /**
     * The ids array is referenced as "array" in the mapping. The Boolean result comes from the
     * mapping, not from a row count.
     */
    Boolean removes(Long[] ids);

    /**
     * Returns the nodes as a list of VOs; how the tree is nested is decided in the mapping.
     */
    List<SysDrugClassificationVo> queryTree(SysDrugClassificationEntity param);

    /**
     * The classification id is the only argument (the service passes the node whose subtree it
     * wants), so the mapping can refer to it by any name.
     */
    List<SysDrugClassificationVo> querySqlTree(Integer id);
}

/*
 * Mapper for organizations: BaseMapper CRUD plus a paged query, a bulk delete by ids, and a
 * checkRelation lookup over the same kind of id array.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.organ.SysOrganDTO;
import com.eltavel.sys.api.model.organ.SysOrganEntity;
import com.eltavel.sys.api.vo.organ.SysOrganVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 机构 数据层
 *
 */
public interface SysOrganMapper extends BaseMapper<SysOrganEntity> {
	List<SysOrganVo> sysOrganSelect(@Param("page") Page page, @Param("dto") SysOrganDTO dto);

	int sysOrganDeleteByIds(Integer[] ids);

	/**
	 * Takes the same Integer array shape as sysOrganDeleteByIds and returns organization rows.
	 */
	List<SysOrganVo> checkRelation(Integer[] ids);
}

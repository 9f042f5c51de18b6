package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.suppiler.SysSupplierDto;
import com.eltavel.sys.api.model.suppiler.SysSupplierEntity;
import com.eltavel.sys.api.vo.SysSupplierVo;

import org.apache.ibatis.annotations.Param;

/**
 * 供应商 数据层
 *
 */
public interface SysSupplierMapper extends BaseMapper<SysSupplierEntity> {
	/**
	 * @param: page, sysSupplierDto
	 * @return: IPage<SysSupplierVo>
	 * @Description: 查询列表
	 */
	IPage<SysSupplierVo> sysSupplierSelect(Page page, @Param("dto") SysSupplierDto sysSupplierDto);


	/**
	 * @param: [ids]
	 * @return: int
	 * @Description: 删除
	 */
	int sysSupplierDelete(String[] ids);
}

/*
 * Keeps the menus granted to each role. Saving replaces a role's whole set of menu links in one
 * transaction, reading filters links by menu and by role, and updating rewrites links one at a
 * time by id. Row counts from the mapper go to ExceptionUtils together with an error code from
 * SysMenuRoleEnum.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.menurole.SysMenuRoleDTO;
import com.eltavel.sys.api.dto.menurole.SysMenuRoleUpdateDTO;
import com.eltavel.sys.api.enums.SysMenuRoleEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysMenuRoleEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.data.repository.SysMenuRoleMapper;
import com.eltavel.sys.data.repository.SysUserRoleMapper;
import com.eltavel.sys.web.service.SysMenuRoleService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysMenuRoleServiceImpl extends ServiceImpl<SysMenuRoleMapper, SysMenuRoleEntity> implements SysMenuRoleService {
	Logger logger =LoggerFactory.getLogger(SysMenuRoleServiceImpl.class);
	@Resource
	private SysMenuRoleMapper sysMenuRoleMapper;
	@Resource
	private SysUserRoleMapper sysUserRoleMapper;
	/**
	 * Rollback is declared for BusinessException, so when one leaves this method the delete of the
	 * role's old links is undone along with any insert.
	 */
	@Transactional(rollbackFor = BusinessException.class)
	@Override
	public void sysMenuRoleSave(SysMenuRoleDTO dto) {
		//根据角色id删除上一次配置
		LambdaQueryWrapper<SysMenuRoleEntity> wrapper = Wrappers.lambdaQuery();
		wrapper.eq(SysMenuRoleEntity::getRoleId, dto.getRoleId());
		sysMenuRoleMapper.delete(wrapper);
		// Because the old links are deleted first, the role's stored rows become exactly the rows
		// of the new list. An empty or null list leads to the no-children error code instead of an
		// insert.
		if(!CollectionUtils.isEmpty(dto.getList())) {
			int rows = sysMenuRoleMapper.insertQuery(dto.getList());
			ExceptionUtils.createException(logger, rows, SysMenuRoleEnum.SYS_MENU_ROLE_INSERT_ERROR.getCode(), SysMenuRoleEnum.SYS_MENU_ROLE_INSERT_ERROR.getName());
		}else {
			ExceptionUtils.createException(logger, Boolean.TRUE, SysMenuRoleEnum.SYS_MENU_ROLE_NAME_NO_CHILDS.getCode(), SysMenuRoleEnum.SYS_MENU_ROLE_NAME_NO_CHILDS.getName());
		}


	}

	@Override
	public List<SysMenuRoleEntity> sysMenuRoleSelect(SysMenuRoleDTO dto) {
		QueryWrapper<SysMenuRoleEntity> wrapper = new QueryWrapper<>();
		// Each filter is added only when its id is present. With neither id set, every link row is
		// returned.
		if (null != dto.getMenuId()){
			wrapper.eq("menu_id",dto.getMenuId());
		}
		if (null != dto.getRoleId()){
			wrapper.eq("role_id",dto.getRoleId());
		}
		List<SysMenuRoleEntity> list = sysMenuRoleMapper.selectList(wrapper);
		return list;
	}

	@Override
	public void sysMenuRoleUpdate(List<SysMenuRoleUpdateDTO> dto) {
		// The list must not be null. Each item is copied to an entity and updated by its id, and
		// that update's row count is passed on before the next item is handled.
		for (SysMenuRoleUpdateDTO item : dto) {
			SysMenuRoleEntity entity = new SysMenuRoleEntity();
			BeanUtils.copyProperties(item,entity);
			int rows = sysMenuRoleMapper.updateById(entity);
			ExceptionUtils.createException(logger, rows, SysMenuRoleEnum.SYS_MENU_ROLE_UPDATE_ERROR.getCode(), SysMenuRoleEnum.SYS_MENU_ROLE_UPDATE_ERROR.getName());
		}
	}

}

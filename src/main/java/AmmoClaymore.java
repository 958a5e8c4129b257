/**
 * Configures Claymore ammo: MGL140 mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoClaymore extends Ammo
{

  AmmoClaymore()
  {
    MeshName = "Data/Meshes/Weapons/mag_mgl140.3da";
    eAmmoType = EAmmoType._AmmoClaymore;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }



}

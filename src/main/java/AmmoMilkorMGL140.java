/**
 * Configures MilkorMGL140 ammo: mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoMilkorMGL140 extends Ammo
{

  AmmoMilkorMGL140()
  {
    MeshName = "Data/Meshes/Weapons/mag_mgl140.3da";
    eAmmoType = EAmmoType._AmmoMilkorMGL140;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }


}

/**
 * Configures AATModF1 ammo: mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoAATModF1 extends Ammo
{

  AmmoAATModF1()
  {
    MeshName = "Data/Meshes/Weapons/mag_aat.3da";
    eAmmoType = EAmmoType._AmmoAATModF1;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }

}

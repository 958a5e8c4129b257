/**
 * Configures M14 ammo on the M16 mesh: count and capacity 20, maximum 500; OnCreate defers to
 * Ammo.
 */
public class AmmoM14 extends Ammo
{

  AmmoM14()
  {
    MeshName = "Data/Meshes/Weapons/mag_m16.3da";
    eAmmoType = EAmmoType._AmmoM14;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 20;
    nCapacity = 20;
    nMaxAmmo = 500;
  }

  public void OnCreate()
  {
    super.OnCreate();
  }
}
